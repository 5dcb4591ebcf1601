package device.tracking;

import android.content.Context;

import device.shumeng.QueryListener;

/* Stand-in for the ShuMeng device-tracking SDK (not served): keeps no data and tracks nothing, so it never calls back. */
public final class TrackingSdk {

    public static void saveData(String key, String value) {
    }

    public static void trackEvent(Context context, String event, String version, String title, QueryListener listener) {
    }
}
