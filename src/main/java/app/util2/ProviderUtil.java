/*
 * Checks once per process whether a content provider at a URI built from the package name answers
 * a query, and caches the result in providerState. A nested helper reads values from a preferences
 * file and parses booleans from stored strings.
 */
package app.util2;

import app.startup.init.StringCipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

public class ProviderUtil {

    public static final String uriSuffix = StringCipher.setExtraData("");
    public static final String authority;

    /**
     * 0: not queried yet, 1: the provider returned a cursor, 2: it returned none
     */
    public static int providerState;

    static {
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        authority = StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        providerState = 0;
    }

    public static boolean isProviderAvailable(Context context) {
        // Only state 0 runs the query. Once the state is 1 or 2, later calls return the cached
        // answer even if the provider later appears or goes away.
        if (providerState == 0) {

            Uri uri = Uri.parse(buildUriPath(context, authority) + StringCipher.setExtraData("") + uriSuffix + StringCipher.setExtraData(""));

            Cursor cursor = null;

            try {
                // The resolver returns a null cursor when no provider matches, and that case is
                // recorded as state 2.
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                providerState = cursor != null ? 1 : 2;
            } catch (Exception e) {
                // state stays 0, so the next call queries again
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }

        if (1 != providerState) {
            return false;
        }

        return true;
    }

    public static final String buildAuthority(Context context) {
        return StringCipher.setExtraData("") + context.getPackageName();
    }

    public static final String buildUriPath(Context context, String token) {
        // The URI is built as a prefix, the authority, a separator, the token, and a suffix. Every
        // piece except the package name and the token comes from StringCipher.
        return StringCipher.setExtraData("") + buildAuthority(context) + StringCipher.setExtraData("") + token + StringCipher.setExtraData("");
    }

    public static class PrefsHelper {

        public static SharedPreferences getPrefs(Context context) {
            Context ctx = context.getApplicationContext();
            if (ctx == null)
                ctx = context;

            // Opens the file with the same private multi-process modes as
            // LegacyPrefsUtil.getPrefs.
            SharedPreferences sharedPreferences = ctx.getSharedPreferences(StringCipher.setExtraData(""), Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            return sharedPreferences;
        }

        public static String getString2(Context context, String key, String defValue) {
            return getPrefs(context).getString(key, defValue);
        }

        public static boolean getBoolean(Context context, String key, boolean defValue) {
            // Booleans are stored as strings, so the default is passed as "true" or "false". A
            // non-string value under the key makes getString2 throw ClassCastException, and that
            // call is outside the try.
            String result = getString2(context, key, String.valueOf(defValue));
            boolean ret = false;
            try {
                // Boolean.valueOf is true only for "true", ignoring case, so any other stored text
                // reads as false.
                ret = Boolean.valueOf(result);
            } catch (Exception ignored) {

            }
            return ret;
        }
    }

}
