/*
 * Static helpers. dpToPx rounds to the nearest pixel at the system display density, for example 10
 * dp at density 2.75 gives 28. parseInt trims the text and gives 0 when it is not a whole number.
 */
package app.analytics2;

import android.content.res.Resources;
import android.text.TextUtils;

/** Small helpers: dp to pixels, text checks and number parsing. */
public final class DisplayUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
