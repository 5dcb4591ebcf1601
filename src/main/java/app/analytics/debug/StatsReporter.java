package app.analytics.debug;

import app.preload.EventConfig;

/* Tells whether the stats event channel of a name is not open yet (EventConfig opens channels, the start task the first). */
public final class StatsReporter {

    public static boolean isUninitialized(String name) {
        synchronized (EventConfig.class) {
            return !EventConfig.channels.containsKey(name);
        }
    }
}
