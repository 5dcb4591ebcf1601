/*
 * Reads and writes the crash module's values in the private preferences file crash_prefs. Most
 * writers use commit, which writes before returning, while putIntPref uses apply, which returns
 * before the write reaches disk. Readers give a default when a key is absent: reporting is on, the
 * counter is 0 and the update time is 0.
 */
package app.cache3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/* The crash module's own preferences: reporting switch, crash counter, last crash and update times, device and version seen. */
public final class SharedPrefs {

    public static final String FILE = "crash_prefs";
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_COUNTER = "counter";
    public static final String KEY_LAST_CRASH = "last_crash";
    public static final String KEY_UPDATE_TIME = "update_time";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_VERSION = "version";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getStringPref(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putIntPref(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    @SuppressLint("ApplySharedPref")
    public static void saveLongSync(Context context, long lastCrashTime) {
        prefs(context).edit().putLong(KEY_LAST_CRASH, lastCrashTime).commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void putLongSync(Context context, long updateTime) {
        prefs(context).edit().putLong(KEY_UPDATE_TIME, updateTime).commit();
    }

    /**
     * Reads the update time written by putLongSync, or 0 when it was never written.
     */
    public static long getStoredLong(Context context) {
        return prefs(context).getLong(KEY_UPDATE_TIME, 0L);
    }

    public static int getCounter(Context context) {
        return prefs(context).getInt(KEY_COUNTER, 0);
    }

    @SuppressLint("ApplySharedPref")
    public static void incrementCounter(Context context) {
        // Reads the counter and writes it back one higher, starting from 0, so the first call
        // stores 1.
        prefs(context).edit().putInt(KEY_COUNTER, getCounter(context) + 1).commit();
    }

    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }

    @SuppressLint("ApplySharedPref")
    public static void putBooleanSync(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).commit();
    }

    /* Stores the device and app version; true when either differs from the stored ones (first start of an update). */
    @SuppressLint("ApplySharedPref")
    public static boolean updateIfChanged(Context context, String deviceId, int versionCode) {
        SharedPreferences sp = prefs(context);
        // String.valueOf turns a null deviceId into "null", which is then stored and compared like
        // any other id. With nothing stored yet, the device reads as null and the version as -1,
        // so the first call returns true.
        boolean changed = !String.valueOf(deviceId).equals(sp.getString(KEY_DEVICE, null))
                || versionCode != sp.getInt(KEY_VERSION, -1);
        if (changed) {
            sp.edit().putString(KEY_DEVICE, String.valueOf(deviceId)).putInt(KEY_VERSION, versionCode).commit();
        }
        return changed;
    }

    /* After a report is sent: forgets the crash count and the last crash. */
    @SuppressLint("ApplySharedPref")
    public static void clearPrefs(Context context) {
        // The reporting switch, update time, device and version are kept.
        prefs(context).edit().remove(KEY_COUNTER).remove(KEY_LAST_CRASH).commit();
    }
}
