/*
 * Static helpers tied to an application Context that is read once when the class initialises:
 * number parsing that falls back to zero, dp-to-pixel conversion through that context's display
 * metrics, and a substring test on a string that may be null.
 */
package app.analytics2;

import kotlin.text.StringsKt;

import app.startup.init.StringCipher;

import app.startup.context.provider.impl.AppContextProvider;

import android.content.Context;
import android.util.TypedValue;

public final class EventSink {
    public static final Context context;

    static {
        Context app = AppContextProvider.INSTANCE.getContext();
        context = app;
    }

    public static final int parseInt(String value) {
        try {
            // Any exception yields 0, so "12a" and " 12" both give 0, the same as a real "0".
            return Integer.parseInt(value);
        } catch (Exception exception) {
            return 0;
        }
    }

    public static final float parseFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception exception) {
            return 0.0f;
        }
    }

    public static final int dpToPx(float dp) {
        // applyDimension returns a float and the cast truncates toward zero, so 1.5 dp at density
        // 1.0 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // False for null, otherwise the negated result of the string check against the cipher value.
    public static final boolean isNotEmpty(String value) {
        if (value == null) {
            return false;
        }
        return !StringsKt.contains((CharSequence) value, (CharSequence) StringCipher.setExtraData(""), false);
    }
}
