/*
 * Holds the stats set-up: init records the application and runs the given task class once, and
 * forName hands out one cached EventBuilderFactory per event name, made in AUTO mode on first use.
 */
package app.preload;

import app.analytics.debug.request.builder.EventBuilderFactory;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/* The stats module's set-up: the application, its start task, and one event channel (EventBuilderFactory) per event name. */
public final class EventConfig {

    public enum Mode {
        AUTO,
        EXPLICIT_ONLY
    }

    public static Application application;
    public static final Map<String, EventBuilderFactory> channels = new HashMap<>();

    public static void init(Application app, Class<?> taskClass) {
        application = app;
        try {
            // The task class needs an accessible no-argument constructor; reflection failures and
            // tasks that are not Runnable are skipped silently.
            Object task = taskClass.getDeclaredConstructor().newInstance();
            if (task instanceof Runnable) {
                ((Runnable) task).run();
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Synchronized, so two threads asking for a new name get the same factory.
     */
    public static synchronized EventBuilderFactory forName(String name) {
        EventBuilderFactory channel = channels.get(name);
        if (channel == null) {
            channel = new EventBuilderFactory(name, Mode.AUTO.ordinal(), false, true);
            channels.put(name, channel);
        }
        return channel;
    }

    public static EventBuilderFactory create(String name) {
        return forName(name);
    }

    public static EventBuilderFactory getInstance() {
        return forName("");
    }
}
