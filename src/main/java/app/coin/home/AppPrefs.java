/*
 * Keeps daily sign-in, reward, popup and coin-balance state in the MMKV store through
 * MmkvStore.accessor. Each key string comes from StringCipher.setExtraData, either once into a
 * static field or again on every call. Dates are stored as strings formatted with SimpleDateFormat
 * using a decoded pattern. isTaskDone and isRewardClaimed compare a stored date string with the
 * string formatted now, so their flags only count when the two strings match. PrefsEditor holds no
 * state of its own, so any instance reads and writes the same store.
 */
package app.coin.home;

import app.cache.MmkvStore;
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
    /**
     * Shared editor instance; every read and write it makes goes straight to MmkvStore.accessor,
     * so nothing is cached between calls.
     */
    public static final PrefsEditor prefsEditor = new PrefsEditor();
    /**
     * Key of the date string written by markSigned and compared with the current date in
     * isTaskDone.
     */
    public static final String lastDateKey = StringCipher.setExtraData("");
    /**
     * Key of the date string written by markRewarded and checked by isRewardClaimed.
     */
    public static final String dateKey = StringCipher.setExtraData("");
    // decoded value is not kept
    static {
        StringCipher.setExtraData("");
    }
    /**
     * Key of the float balance written by saveCoinBalance and read by getCoinBalance.
     */
    public static final String stateKey = StringCipher.setExtraData("");
    
    public static final class PrefsEditor {
        public PrefsEditor() {
        }
        
        /**
         * Every call first stores false through setFlag, then writes the int, so changing the tab
         * index always clears that flag.
         */
        public final void setTabIndex(int count) {
            setFlag(false);
            MmkvStore.accessor.putInt(StringCipher.setExtraData(""), count);
        }
        
        public final int getSignInDays() {
            // Returns 50 when nothing has been stored under the key yet.
            return MmkvStore.accessor.getInt(StringCipher.setExtraData(""), 50);
        }
        
        public final void setFlag(boolean enable) {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), enable);
        }
        
        public final void setConfirmed(boolean enable) {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), enable);
        }
        
        public final boolean isSlidePanelDismissed() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final void markPanelShown() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }

        /**
         * Writes the boolean first, then stamps dateKey with the current time formatted as a
         * string.
         */
        public final void markRewarded() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);

            long currentTime = System.currentTimeMillis();

            // Locale.US keeps the formatted text independent of the device locale, so a stored
            // string and a later formatted string are produced the same way.
            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.US);

            String currentDate = sdf.format(new Date(currentTime));

            MmkvStore.accessor.putString(dateKey, currentDate);
        }

        /**
         * Tests only whether the key exists, so it is true once any value has been stored under
         * it, whatever that value is.
         */
        public final boolean hasUsedApp() {
            return MmkvStore.accessor.contains(StringCipher.setExtraData(""));
        }
        
        public final boolean isSignSynced() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        /**
         * Stores the date string under lastDateKey before setting the boolean; isTaskDone compares
         * this stored string with the date formatted at check time.
         */
        public final void markSigned() {
            long currentTime = System.currentTimeMillis();

            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.US);
            
            String currentDate = sdf.format(new Date(currentTime));

            MmkvStore.accessor.putString(lastDateKey, currentDate);

            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }

        // Returns the stored flag only while the recorded date is today; otherwise clears it.
        public final boolean isTaskDone() {
            // Despite being a query, this method writes false to the store whenever the dates
            // differ.
            String lastRecordedDate = MmkvStore.accessor.getString(lastDateKey, "");

            long currentTime = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.US);
            String currentDate = sdf.format(new Date(currentTime));

            // Objects.equals still gives a result when getString returns null.
            if (!Objects.equals((Object) lastRecordedDate,
                    (Object) currentDate)) {
                //reset
                MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), false);
                return false;
            }

            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final boolean isPopupShown() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }
        
        public final void syncSign() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }
        
        /**
         * Overwrites the balance; getCoinBalance returns 0f until a value has been saved.
         */
        public final void saveCoinBalance(float scale) {
            MmkvStore.accessor.putFloat(stateKey, scale);
        }
        
        public final float getCoinBalance() {
            return MmkvStore.accessor.getFloat(stateKey, 0f);
        }

        /**
         * && short-circuits, so the boolean is read only when the stored dateKey string equals
         * today's formatted date; unlike isTaskDone, nothing is reset here.
         */
        public final boolean isRewardClaimed() {
            SimpleDateFormat sdf = new SimpleDateFormat(StringCipher.setExtraData(""), Locale.US);
            return Objects.equals(MmkvStore.accessor.getString(dateKey, ""), sdf.format(new Date()))
                    && MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        public final boolean isAdReady() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

        /**
         * Only stores true under a decoded key; the method does no other work.
         */
        public final void loadAd() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        }

        public final void clearSignRelation() {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), false);
        }

        public final boolean isSignAdAllowed() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }
    }
    
    /**
     * Static accessors return the key strings that were decoded once at class initialisation.
     */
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
