package app.util2;

import app.startup.init.StringCipher;

/** Reports the agreement dialog's events: shown (C), agreed (B), declined (A). */
public final class EventReporter {

    public static void reportEventA() {
        app.analytics.EventReporter.reportEvent(StringCipher.setExtraData(""));
    }

    public static void reportEventB() {
        app.analytics.EventReporter.reportEvent(StringCipher.setExtraData(""));
    }

    public static void reportEventC() {
        app.analytics.EventReporter.reportEvent(StringCipher.setExtraData(""));
    }
}
