package app.task;

import app.network.api.EventSink;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/* The server requests that are running (started and not yet answered). */
public final class TaskRegistry {

    public static final Holder Companion = new Holder();

    public static final class Holder {
        public final TaskRegistry instance = new TaskRegistry();

        public TaskRegistry get() {
            return instance;
        }
    }

    public final Set<EventSink<?>> running = Collections.synchronizedSet(new HashSet<>());

    public void add(EventSink<?> request) {
        running.add(request);
    }

    public void remove(EventSink<?> request) {
        running.remove(request);
    }
}
