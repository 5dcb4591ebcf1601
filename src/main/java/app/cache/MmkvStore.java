package app.cache;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

import android.content.Context;

import app.startup.init.StringCipher;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    public static MMKV mmkv;
    public static final MmkvAccessor accessor = new MmkvAccessor(null);

    public static final MMKV getMmkv() {
        return mmkv;
    }

    public static final void setMmkv(MMKV instance) {
        mmkv = instance;
    }

    public static final class MmkvAccessor {
        public MmkvAccessor() {
        }

        public MmkvAccessor(q9P9q9Q9_2 marker) {
            this();
        }

        public final void init(Context context) {
            p696qPP_2.qp6PpQPp(context, StringCipher.setExtraData(""));
            MMKV.QP(context);
            MMKV instance = MMKV.QP(2, StringCipher.setExtraData(""));
            p696qPP_2.Q6(instance, StringCipher.setExtraData(""));
            MmkvStore.setMmkv(instance);
        }

        public final boolean contains(String key) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.Q6(key);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final boolean getBoolean(String key, boolean defaultValue) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.QP(key, defaultValue);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final float getFloat(String key) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.qpp9Q9QPQ(key);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final float getFloat(String key, float defaultValue) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.QP(key, defaultValue);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final int getInt(String key, int defaultValue) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.QP(key, defaultValue);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final long getLong(String key, long defaultValue) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.QP(key, defaultValue);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final String getString(String key, String defaultValue) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            p696qPP_2.qp6PpQPp(defaultValue, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.QP(key, defaultValue);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final long getValueSize(String key) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.q6pppQPp6(key);
            }
            p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
            throw null;
        }

        public final void putBoolean(String key, boolean value) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.Q6(key, value);
            } else {
                p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
                throw null;
            }
        }

        public final void putFloat(String key, float value) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.Q6(key, value);
            } else {
                p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
                throw null;
            }
        }

        public final void putInt(String key, int value) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.Q6(key, value);
            } else {
                p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
                throw null;
            }
        }

        public final void putLong(String key, long value) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.Q6(key, value);
            } else {
                p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
                throw null;
            }
        }

        public final void putString(String key, String value) {
            p696qPP_2.qp6PpQPp(key, StringCipher.setExtraData(""));
            p696qPP_2.qp6PpQPp(value, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.Q6(key, value);
            } else {
                p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
                throw null;
            }
        }
    }
}
