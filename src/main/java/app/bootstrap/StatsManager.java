package app.bootstrap;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import app.analytics.debug.VersionedDeviceInfo;
import app.base.context.AppContext;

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
    public volatile boolean started;

    public static StatsManager getInstance() {
        return instance;
    }

    public boolean isStarted() {
        return started;
    }

    /* The app the uploads report for: its name and version code. */
    public VersionedDeviceInfo getEndpoint() {
        return new VersionedDeviceInfo() {
            @Override
            public String getTitle() {
                return AppContext.getTitle();
            }

            @Override
            public int getVersionCode() {
                PackageInfo info = AppContext.getPackageInfo();
                return info == null ? 0 : info.versionCode;
            }
        };
    }

    /* Activities started per process (SessionTracker), and the signals it sends when the app is shown or hidden. */
    public final SparseIntArray activityCounts = new SparseIntArray();
    public final List<Integer> codes = new ArrayList<>();
    public final List<Bundle> bundles = new ArrayList<>();

    /* The app came to the foreground: reports may be sent until pause(). */
    public void resume() {
        started = true;
    }

    public void pause() {
        started = false;
    }

    public synchronized void sendCode(int code) {
        codes.add(code);
    }

    public synchronized void dispatchBundle(Bundle bundle) {
        bundles.add(bundle);
    }

    /* Stores the process's count of started activities and returns the count over all processes (0: none shown). */
    public synchronized int addCounter(int pid, int count) {
        activityCounts.put(pid, count);
        int total = 0;
        for (int i = 0; i < activityCounts.size(); i++) {
            total += activityCounts.valueAt(i);
        }
        return total;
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
