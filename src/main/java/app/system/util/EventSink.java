package app.system.util;

import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

import android.os.Handler;
import android.os.Looper;

public final class EventSink {
    public static final Companion Companion = new Companion(null);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getSharedHandler() {
        return mainHandler;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(q9P9q9Q9_2 marker) {
            this();
        }

        public final Handler getHandler() {
            return EventSink.getSharedHandler();
        }

        public final Handler getMainHandler() {
            return getHandler();
        }
    }

}
