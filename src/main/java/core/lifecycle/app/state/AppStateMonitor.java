/*
 * Counts started activities through one lifecycle callback registered by init. The count going
 * from 0 to 1 reports foreground, and from 1 to 0 reports background, each to every added
 * listener. Listeners hear changes only after init has run.
 */
package core.lifecycle.app.state;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/* Tells its listeners when the app goes to the foreground (true) or the background (false), by counting started activities. */
public final class AppStateMonitor {

    public interface Listener {
        void onStateChanged(boolean foreground);
    }

    /**
     * Copy-on-write, so a listener added during notification does not break the loop.
     */
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public static int startedCount;
    public static boolean registered;

    /**
     * Synchronized with the registered flag, so repeat calls register nothing more; any Context
     * works because its application context is used.
     */
    public static synchronized void init(Context context) {
        if (registered) {
            return;
        }
        registered = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Moving from activity A to B starts B before A stops, so the count goes 1, 2, 1
                // and no change is reported.
                if (++startedCount == 1) {
                    notifyListeners(true);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The check keeps the count from going below 0 when an activity started before
                // init is stopped.
                if (startedCount > 0 && --startedCount == 0) {
                    notifyListeners(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void notifyListeners(boolean foreground) {
        for (Listener listener : listeners) {
            listener.onStateChanged(foreground);
        }
    }
}
