// One-time start-up of the download engine.
package app.analytics;

public class Bootstrap {
    public static boolean initialized;

    public static synchronized void init() {
        initialized = true;
    }
}
