package app.analytics;

import app.broadcast.status.ConfigFacade;

import android.content.Context;

/* The share (0-100) of devices that send the patch and report events: the "report_gray_percent" setting, all devices when unset. */
public final class PatchUtils {

    public static int getGrayPercent(Context context) {
        String value = ConfigFacade.INSTANCE.values.getProperty("report_gray_percent");
        try {
            return value == null ? 100 : Math.max(0, Math.min(100, Integer.parseInt(value.trim())));
        } catch (NumberFormatException e) {
            return 100;
        }
    }
}
