/*
 * Keeps one MMKV key-value store in a static field and offers typed reads and writes on it through
 * the nested accessor singleton. The accessor's init opens the MMKV library with a context, opens
 * a store by id and stores it through setMmkv. After that, every read and write fetches the same
 * instance through getMmkv. Calling any of them before init, or after setMmkv(null), throws
 * Kotlin's uninitialized-property exception and does not touch the store. Reads that take a
 * default return it when the key holds no value.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import app.startup.init.StringCipher;

import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    /**
     * Stays null until init runs. Null is the state each accessor method tests for before it uses
     * the store.
     */
    public static MMKV mmkv;
    /**
     * The accessor callers use. Its marker constructor ignores its argument and only delegates to
     * the no-arg constructor.
     */
    public static final MmkvAccessor accessor = new MmkvAccessor(null);

    public static final MMKV getMmkv() {
        return mmkv;
    }

    /**
     * Replaces the store for all later accessor calls. Passing null makes those calls throw again
     * until a new instance is set.
     */
    public static final void setMmkv(MMKV instance) {
        mmkv = instance;
    }

    public static final class MmkvAccessor {
        public MmkvAccessor() {
        }

        public MmkvAccessor(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Must run before any other accessor method. MMKV.initialize has to come before
         * mmkvWithID, because the library needs its storage set up from the context before it can
         * open a store. The mode argument 2 equals MMKV's multi-process mode constant.
         */
        public final void init(Context context) {
            Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
            MMKV.initialize(context);
            MMKV instance = MMKV.mmkvWithID(StringCipher.setExtraData(""), 2);
            // Rejects a null result, so this path never stores null as the shared instance.
            Intrinsics.checkNotNullExpressionValue(instance, StringCipher.setExtraData(""));
            MmkvStore.setMmkv(instance);
        }

        public final boolean contains(String key) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.containsKey(key);
            }
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached. It only lets the method end without a return value, and every
            // method below repeats this pattern.
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        public final boolean getBoolean(String key, boolean defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeBool(key, defaultValue);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        /**
         * Has no default, so a missing key reads as MMKV's built-in float default of 0.
         */
        public final float getFloat(String key) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeFloat(key);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        public final float getFloat(String key, float defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeFloat(key, defaultValue);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        public final int getInt(String key, int defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeInt(key, defaultValue);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        public final long getLong(String key, long defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeLong(key, defaultValue);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        /**
         * Both key and default must be non-null. For example, getString("k", "x") returns "x" when
         * k was never written.
         */
        public final String getString(String key, String defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            Intrinsics.checkNotNullParameter(defaultValue, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.decodeString(key, defaultValue);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        /**
         * Returns the size MMKV reports for the value stored under the key, not the value itself.
         */
        public final long getValueSize(String key) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                return mmkv.getValueSize(key);
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }

        /**
         * Each put overwrites any earlier value under the key, using the encode overload that
         * matches the parameter type. Read the value back with the getter of the same type.
         */
        public final void putBoolean(String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
        }

        public final void putFloat(String key, float value) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
        }

        public final void putInt(String key, int value) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
        }

        public final void putLong(String key, long value) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
        }

        /**
         * Unlike the other puts, this one also rejects a null value before it writes.
         */
        public final void putString(String key, String value) {
            Intrinsics.checkNotNullParameter(key, StringCipher.setExtraData(""));
            Intrinsics.checkNotNullParameter(value, StringCipher.setExtraData(""));
            MMKV mmkv = MmkvStore.getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
        }
    }
}
