/*
 * Turns each ad lifecycle call into one analytics bundle. Each public method passes an event name,
 * a fixed field list and its arguments to report, with the arguments in the same order as that
 * list. report pairs field i with value i and sends the bundle through EventReporter with the
 * application context. Load uses LOAD_FIELDS, show and click share SHOW_FIELDS, and play and close
 * share CLOSE_FIELDS.
 */
package app.analytics2;

import android.os.Bundle;

import app.analytics.EventReporter;
import app.base.context.AppContext;

/* Reports an ad's load, show, click and close with its request fields; a set mask bit leaves that field out. */
public final class EventLogger2 {
    /**
     * A name's index is both its mask bit and its place in the value list: request_id is bit 0
     * (mask 1) and cost is bit 3 (mask 8).
     */
    public static final String[] LOAD_FIELDS = {"request_id", "placement", "position", "cost", "result", "extra", "oaid", "source", "extra2", "extra3"};
    public static final String[] SHOW_FIELDS = {"request_id", "placement", "position", "elapsed", "rit_id", "adn", "ad_type", "source", "extra", "oaid", "extra2", "extra3", "extra4", "ecpm", "bidding"};
    public static final String[] CLOSE_FIELDS = {"request_id", "placement", "position", "elapsed", "rit_id", "adn", "ad_type", "source", "extra", "oaid", "ecpm", "bidding"};

    public static void logLoadResult(String requestId, String placement, String position, long cost, String result, String extra,
                                     String oaid, String source, String extra2, String extra3, int mask, Object marker) {
        // The values must follow LOAD_FIELDS one for one; cost is boxed here and later sent as its
        // decimal text, so 1500 arrives as "1500".
        report("load", LOAD_FIELDS, mask, requestId, placement, position, cost, result, extra, oaid, source, extra2, extra3);
    }

    public static void logShowEvent(String requestId, String placement, String position, long elapsed, String ritId, String adn,
                                    String adType, String source, String extra, String oaid, String extra2, String extra3,
                                    String extra4, Double ecpm, int bidding, int mask, Object marker) {
        report("show", SHOW_FIELDS, mask, requestId, placement, position, elapsed, ritId, adn, adType, source, extra, oaid, extra2, extra3, extra4, ecpm, bidding);
    }

    public static void logClickEvent(String requestId, String placement, String position, long elapsed, String ritId, String adn,
                                     String adType, String source, String extra, String oaid, String extra2, String extra3,
                                     String extra4, Double ecpm, int bidding, int mask, Object marker) {
        report("click", SHOW_FIELDS, mask, requestId, placement, position, elapsed, ritId, adn, adType, source, extra, oaid, extra2, extra3, extra4, ecpm, bidding);
    }

    public static void logTrackedEvent(String requestId, String placement, String position, long elapsed, String ritId, String adn,
                                       String adType, String source, String extra, String oaid, Double ecpm, int bidding, int mask, Object marker) {
        // Play reports carry CLOSE_FIELDS, the same twelve names that close reports use.
        report("play", CLOSE_FIELDS, mask, requestId, placement, position, elapsed, ritId, adn, adType, source, extra, oaid, ecpm, bidding);
    }

    public static void logEvent(String requestId, String placement, String position, long elapsed, String ritId, String adn,
                                String adType, String source, String extra, String oaid, Double ecpm, int bidding, int mask, Object marker) {
        report("close", CLOSE_FIELDS, mask, requestId, placement, position, elapsed, ritId, adn, adType, source, extra, oaid, ecpm, bidding);
    }

    /**
     * report reads values only up to fields.length, so a caller must pass at least as many values
     * as names, or the loop throws ArrayIndexOutOfBoundsException.
     */
    public static void report(String event, String[] fields, int mask, Object... values) {
        Bundle bundle = new Bundle();
        bundle.putString("event", event);
        // A set bit i in mask drops field i, so mask 5 (bits 0 and 2) leaves out request_id and
        // position. A null value is also left out rather than sent as text. Any other value goes
        // through String.valueOf, so a Double ecpm of 2.5 arrives as "2.5" and bidding 1 as "1".
        for (int i = 0; i < fields.length; i++) {
            if ((mask & (1 << i)) == 0 && values[i] != null) {
                bundle.putString(fields[i], String.valueOf(values[i]));
            }
        }
        // AppContext.getContext() is null until AppContext.init has run, and that null is what
        // gets passed on.
        EventReporter.sendBundle(AppContext.getContext(), bundle);
    }
}
