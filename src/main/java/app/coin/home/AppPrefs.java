package app.coin.home;

import PQ6.qq96.pp.q6pppQPp6.MmkvStore;
import app.startup.init.StringCipher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class AppPrefs {
    // decoded value is not kept
    static {
        StringCipher.setExtraData("");
    }
    public static final PrefsEditor prefsEditor = new PrefsEditor();
    public static final String lastDateKey = StringCipher.setExtraData("");
    public static final String dateKey = StringCipher.setExtraData("");
    // decoded value is not kept
    static {
        StringCipher.setExtraData("");
    }
    public static final String stateKey = StringCipher.setExtraData("");
    
    public static final class PrefsEditor {
        public PrefsEditor() {
        }
        
        public final void setCount(int count) {
            setFlag(false);
            MmkvStore.accessor.putInt(StringCipher.setExtraData(""), count);
        }
        
        public final int getCount() {
            return MmkvStore.accessor.getInt(StringCipher.setExtraData(""), 50);
        }
        
        public final void setFlag(boolean enable) {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), enable);
        }
        
        public final void setOption(boolean enable) {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), enable);
        }
        
        public final boolean isEnabled() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final void enable() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }

        public final void recordTimestamp() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);

            long currentTime = System.currentTimeMillis();

            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.US);

            String currentDate = sdf.format(new Date(currentTime));

            MmkvStore.accessor.putString(dateKey, currentDate);
        }

        public final boolean isChecked() {
            return MmkvStore.accessor.contains(StringCipher.setExtraData(""));
        }
        
        public final boolean isActive() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final void updateTimestamp() {
            long currentTime = System.currentTimeMillis();

            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.US);
            
            String currentDate = sdf.format(new Date(currentTime));

            MmkvStore.accessor.putString(lastDateKey, currentDate);

            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }

        // Returns the stored flag only while the recorded date is today; otherwise clears it.
        public final boolean checkAndReset() {
            String lastRecordedDate = MmkvStore.accessor.getString(lastDateKey, "");

            long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.US);
            String currentDate = sdf.format(new Date(currentTime));

            if (!Objects.equals((Object) lastRecordedDate,
                    (Object) currentDate)) {
                //reset
                MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), false);
                return false;
            }

            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final boolean isPending() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }
        
        public final void markEnabled() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }
        
        public final void setScale(float scale) {
            MmkvStore.accessor.putFloat(stateKey, scale);
        }
        
        public final float getScale() {
            return MmkvStore.accessor.getFloat(stateKey, 0f);
        }
    }
    
    public static final String getStateKey() {
        return stateKey;
    }
    
    public static final String getDateKey() {
        return dateKey;
    }
    
    public static final String getLastDateKey() {
        return lastDateKey;
    }
}
