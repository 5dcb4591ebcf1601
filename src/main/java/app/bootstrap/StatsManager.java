package app.bootstrap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/* The stats module's hub: EventDispatcher hands it each event (queued for the next batch, or logged at once) and
   EventBuilderFactory posts named tasks to it, which it runs on the main thread for whoever listens. */
public final class StatsManager {

    public static final class Event {
        public final String name;
        public final int code;
        public final Bundle bundle;
        public final int seq;
        public final int mode;
        public final long timestamp;
        public final boolean immediate;
        public final boolean cacheable;
        public final String from;
        public final String to;

        public Event(String name, int code, Bundle bundle, int seq, int mode, long timestamp, boolean immediate, boolean cacheable, String from, String to) {
            this.name = name;
            this.code = code;
            this.bundle = bundle;
            this.seq = seq;
            this.mode = mode;
            this.timestamp = timestamp;
            this.immediate = immediate;
            this.cacheable = cacheable;
            this.from = from;
            this.to = to;
        }
    }

    public interface TaskListener {
        void onTask(String taskName);
    }

    private static final StatsManager instance = new StatsManager();

    public final List<Event> queued = new ArrayList<>();
    public final List<Event> logged = new ArrayList<>();
    public final List<TaskListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static StatsManager getInstance() {
        return instance;
    }

    public synchronized void queueEvent(String name, int code, Bundle bundle, int seq, int mode, long timestamp, boolean immediate, boolean cacheable, String from, String to) {
        queued.add(new Event(name, code, bundle, seq, mode, timestamp, immediate, cacheable, from, to));
    }

    public synchronized void logEvent(String name, int code, Bundle bundle, int seq, int mode, long timestamp, boolean immediate, boolean cacheable, String from, String to) {
        logged.add(new Event(name, code, bundle, seq, mode, timestamp, immediate, cacheable, from, to));
    }

    public synchronized List<Event> takeQueued() {
        List<Event> batch = new ArrayList<>(queued);
        queued.clear();
        return batch;
    }

    public synchronized void addTaskListener(TaskListener listener) {
        listeners.add(listener);
    }

    public void postTask(final String taskName) {
        final List<TaskListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (TaskListener listener : targets) {
                    listener.onTask(taskName);
                }
            }
        });
    }
}
