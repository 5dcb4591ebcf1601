/*
 * Static helpers for the tab screens: a path-existence check gates a map link, and a soft keyboard
 * can be hidden. isFlagSet tests whether storageKey, appended to a prefix from StringCipher, names
 * an existing path. openMapLocation shows a long toast and returns when that check fails;
 * otherwise it builds a URI string around latitude, longitude and mapTitle and starts an activity
 * for it.
 */
package app.ui.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.startup.init.StringCipher;
import app.system.util.ToastUtils;

import java.io.File;

public class AppUtils {

    /**
     * Computed once when the class loads, so every isFlagSet call tests the same path.
     */
    public static final String storageKey = StringCipher.setExtraData("");

    public static boolean isFlagSet() {
        return fileExists(storageKey);
    }

    public static boolean fileExists(String path) {
        // Plain string concatenation, so any separator must already be part of path; File.exists
        // is true for a directory as well as a file.
        File directory = new File(StringCipher.setExtraData("") + path);
        return directory.exists();
    }

    public static void openMapLocation(Context context, double latitude, double longitude, String mapTitle) {
        if (!isFlagSet()) {
            ToastUtils.show(context, StringCipher.setExtraData(""), Toast.LENGTH_LONG);
            return;
        }
        // Each double is appended as Java's decimal text, so latitude 1.5 becomes "1.5" and 0.0
        // stays "0.0", and mapTitle is appended as given.
        StringBuilder mapUriBuilder = new StringBuilder(StringCipher.setExtraData(""))
                .append(latitude)
                .append(StringCipher.setExtraData(""))
                .append(longitude)
                .append(StringCipher.setExtraData(""))
                .append(StringCipher.setExtraData(""))
                .append(mapTitle)
                .append(StringCipher.setExtraData(""))
                .append(StringCipher.setExtraData(""))
                .append(StringCipher.setExtraData(""))
                .append(StringCipher.setExtraData(""))
                .append(StringCipher.setExtraData(""));
        Intent mapIntent = new Intent();
        mapIntent.setData(Uri.parse(mapUriBuilder.toString()));
        context.startActivity(mapIntent);
    }

    public static void hideKeyboard(Activity activity) {
        // A null activity returns at once, before any system service is fetched.
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(StringCipher.setExtraData(""));
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        final View decorView = activity.getWindow().peekDecorView();
        if (decorView != null)
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
    }
}
