/*
 * Every method is a thin forwarder. The two-string logEvent and both logEventWithLong overloads
 * call the event log directly. Every thirteen-argument method ends in logEvent(…, mask, marker),
 * and every nineteen-argument one in logClickEvent, so changing those two hubs changes all their
 * aliases. Names are shared across shapes, so the argument count alone picks the path. For
 * example, logEventWithInteger with thirteen arguments takes the ten-value path, with nineteen the
 * sixteen-value path, and with one the sixteen-value path.
 */
package app.analytics2;

import app.core.analytics.ConfigResolver;

/* The names the screens log events by. Each hands the event to the event log (app.core.analytics.ConfigResolver) with
   ten values (logEvent), sixteen (logClickEvent) or fourteen (logEventWithLong); the (…, int mask, Object marker)
   forms take Kotlin's default-argument mask: a set bit i leaves value i out. */
public final class EventLogger {

    /**
     * Passes only a name and one string, with no mask, to the event log's two-argument form.
     */
    public static void logEvent(String eventName, String value) {
        ConfigResolver.logEvent(eventName, value);
    }

    public static void logEventWithTwoLongs(String eventName) {
        // Mask 2046 is binary 11111111110: bits 1 to 10 are set and bit 0 is clear. The name is
        // therefore passed and all ten values take their defaults, so the nulls given for them are
        // never used.
        logEvent(eventName, null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public static void logEventWithInteger(String eventName) {
        // Mask 131070 is 2^17 minus 2, so bits 1 to 16 are set. The name goes through and all
        // sixteen values fall back to their defaults.
        logClickEvent(eventName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }

    /**
     * Hub of the ten-value path. It hands every value, the mask and the marker unchanged to the
     * event log; the sixth and ninth values are Long, the rest String.
     */
    public static void logEvent(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        ConfigResolver.logEventWithTwoLongs$default(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    /**
     * Like each thirteen-argument alias below, it adds nothing, so callers of any of them get
     * identical events.
     */
    public static void log(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void logEventExtended$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void logEventWithDefaults(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void logEventWithDefaults$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    /**
     * This overload takes the ten-value path despite its name; the nineteen-argument
     * logEventWithInteger below takes the sixteen-value path.
     */
    public static void logEventWithInteger(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void logEventWithStrings(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void logEventWithTwoLongs(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void logEventWithTwoLongs$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void logEventWithValue$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    public static void trackShow$default(String eventName, String p1, String p2, String p3, String p4, String p5, Long p6, String p7, String p8, Long p9, String p10, int mask, Object marker) {
        logEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, mask, marker);
    }

    /**
     * Hub of the sixteen-value path. The twelfth value is an Integer and all the others are
     * String; the mask bits index the values in this order.
     */
    public static void logClickEvent(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        ConfigResolver.logEventWithInteger$default(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEvent$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventSafe$app_release(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventWithExtras$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    /**
     * Same name as the thirteen-argument and one-argument overloads, but this one takes the
     * sixteen-value path.
     */
    public static void logEventWithInteger(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logEventWithInteger$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void logExtendedEvent(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    public static void trackClick$default(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, Integer p12, String p13, String p14, String p15, String p16, int mask, Object marker) {
        logClickEvent(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, mask, marker);
    }

    /**
     * The only form with all fourteen values given explicitly and no mask, so every value, null
     * included, is sent as passed.
     */
    public static void logEventWithLong(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, Long p14) {
        ConfigResolver.logEventWithLong(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14);
    }

    public static void logEventWithLong(String eventName, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10) {
        // Mask 30720 is binary 111100000000000: bits 11 to 14 are set. The ten given values go
        // through and values eleven to fourteen take their defaults rather than the nulls passed
        // here.
        ConfigResolver.logEventWithLong$default(eventName, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, null, null, null, null, 30720, null);
    }
}
