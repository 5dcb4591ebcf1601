package app.analytics2;

import app.analytics.EventReporter;
import app.base.context.AppContext;

import android.os.Bundle;

/* The app's event log: an event name with up to sixteen optional values, sent to the stats module as one bundle.
   The (…, int mask, Object marker) forms take Kotlin's default-argument mask: a set bit i leaves value i out. */
public final class EventLogger {

    public static void report(String eventName, int mask, Object... values) {
        Bundle bundle = new Bundle();
        bundle.putString("event", eventName);
        for (int i = 0; i < values.length; i++) {
            if ((mask & (1 << (i + 1))) == 0 && values[i] != null) {
                bundle.putString(String.valueOf(i + 1), String.valueOf(values[i]));
            }
        }
        EventReporter.sendBundle(AppContext.getContext(), bundle);
    }

    public static void logEvent(String eventName, String value) {
        report(eventName, 0, value);
    }

    public static void logEventWithInteger(String eventName) {
        report(eventName, 0);
    }

    public static void logEventWithTwoLongs(String eventName) {
        report(eventName, 0);
    }

    public static void logEvent(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        report(eventName, mask, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10);
    }

    public static void log(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventExtended$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventWithDefaults(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventWithDefaults$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventWithInteger(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventWithStrings(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventWithTwoLongs(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventWithTwoLongs$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logEventWithValue$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void trackShow$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long pollingCount, String pollingCount1, String p8, String p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, pollingCount, pollingCount1, p8, p9, p10, mask, marker);
    }

    public static void logClickEvent(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        report(eventName, mask, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16);
    }

    public static void logEvent$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventSafe$app_release(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventWithExtras$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventWithInteger(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventWithInteger$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logExtendedEvent(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void trackClick$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventWithLong(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14) {
        report(eventName, 0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    public static void logEventWithLong(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10) {
        report(eventName, 0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }
}
