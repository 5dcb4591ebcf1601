// Usage statistics of the weather screens: shows, clicks and events, and the first load's timing, written to the log.
package app.ui.statusbar;

import android.util.Log;

import java.util.Arrays;

public final class AnalyticsTracker {
    public static final String TAG = "WeatherStats";

    public static boolean pendingLoadReport = true;
    public static boolean pendingFirstShowReport = true;
    public static long loadStartTime = System.currentTimeMillis();
    public static int launchSource;

    public static void trackShow(String name) {
        Log.d(TAG, "show " + name);
    }

    public static void trackClick(String name) {
        Log.d(TAG, "click " + name);
    }

    public static void trackEvent(String name, Object... values) {
        Log.d(TAG, "event " + name + " " + Arrays.toString(values));
    }

    public static void reportLoadDuration(String source, long duration) {
        Log.d(TAG, "load " + source + " " + duration + "ms");
    }

    public static void reportFirstShow(String source, String result, String message, long duration) {
        Log.d(TAG, "first show " + source + " " + result + " " + message + " " + duration + "ms");
    }
}
