// Colour arithmetic for the weather header: alpha and blending.
package app.weather.sdk.core.ui.util;

import android.graphics.Color;

public final class ColorUtil {
    /**
     * The colour with its alpha set to the given fraction (0..1).
     */
    public static int applyAlpha(int color, float alpha) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blends from one colour (ratio 0) to the other (ratio 1), channel by channel.
     */
    public static int blend(float ratio, int from, int to) {
        float inverse = 1f - ratio;
        int a = Math.round(Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = Math.round(Color.red(from) * inverse + Color.red(to) * ratio);
        int g = Math.round(Color.green(from) * inverse + Color.green(to) * ratio);
        int b = Math.round(Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }
}
