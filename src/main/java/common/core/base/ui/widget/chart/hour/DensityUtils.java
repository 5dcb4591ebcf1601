// dp and sp to pixels for the hourly weather chart: as a float, truncated or rounded.
package common.core.base.ui.widget.chart.hour;

import android.content.Context;

public final class DensityUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, float dp) {
        return (int) dpToPx(context, dp);
    }

    public static int dpToPxRounded(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int spToPxRounded(Context context, float sp) {
        return Math.round(spToPx(context, sp));
    }
}
