/*
 * Static helpers that read and write string values in one private preferences file. The file is
 * always opened through the application context, so any Context reaches the same file.
 */
package app.analytics;

import app.startup.init.StringCipher;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public static String getPreference(Context context, String key, String defVal) {
        return getPreferences(context).getString(key, defVal);
    }

    public static SharedPreferences getPreferences(final Context context) {
        return context.getApplicationContext()
            .getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE);
    }

    public static void setPreference(final Context context, final String key, final String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, while the new value is visible to readers at once.
        editor.apply();
    }
}
