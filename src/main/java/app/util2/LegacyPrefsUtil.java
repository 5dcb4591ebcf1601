/*
 * Reads and writes string and boolean values in one named SharedPreferences file, opened in
 * private multi-process mode through the application context.
 */
package app.util2;

import app.startup.init.StringCipher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences操作
 */
@Deprecated
public class LegacyPrefsUtil {

    static {
        StringCipher.setExtraData("");
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is discarded.
        editor.commit();
    }
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static SharedPreferences getPrefs(Context context) {
        Context ctx = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        if (ctx == null)
            ctx = context;

        // MODE_MULTI_PROCESS makes Android reload the file when another process has changed it;
        // the flag is deprecated from API 23.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sharedPreferences;
    }
    public static String getString3(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }
    public static boolean getBoolean3(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }
}
