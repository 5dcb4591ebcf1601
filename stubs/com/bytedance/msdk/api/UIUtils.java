package com.bytedance.msdk.api;

import android.content.Context;

/**
 * Stand-in for the ad mediation SDK's unit helper (the SDK is not served): dp and pixel conversions.
 */
public final class UIUtils {

    private UIUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float getScreenWidthDp(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }
}
