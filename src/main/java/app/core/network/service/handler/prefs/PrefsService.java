/*
 * Holds the one SharedPreferences store, "request_prefs", used by the request module.
 * Companion.get builds it from the first context passed and returns that same instance afterwards,
 * ignoring later contexts. The lock on get ensures that concurrent first calls create a single
 * instance.
 */
package app.core.network.service.handler.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/* The server-request module's preferences, one store for the application. */
public final class PrefsService {

    public static final Holder Companion = new Holder();

    public static final class Holder {
        public PrefsService instance;

        public synchronized PrefsService get(Context context) {
            if (instance == null) {
                instance = new PrefsService(context.getSharedPreferences("request_prefs", Context.MODE_PRIVATE));
            }
            return instance;
        }
    }

    public final SharedPreferences preferences;

    public PrefsService(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
