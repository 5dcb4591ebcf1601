// Limits of the download engine: failures before waiting, retries in place, time-outs, segments per download.
package app.analytics;

import android.content.Context;

public class SyncSettings {
    public static int getIntervalSeconds(Context context) {
        return 5;
    }

    public static int getDefaultPriority(Context context) {
        return 3;
    }

    public static int getReadTimeout(Context context) {
        return 20000;
    }

    public static int getConnectTimeout(Context context) {
        return 20000;
    }

    public static int getMaxPriority(Context context) {
        return 3;
    }

    public static String buildAction(String packageName) {
        return packageName + ".download.WAKE_UP";
    }
}
