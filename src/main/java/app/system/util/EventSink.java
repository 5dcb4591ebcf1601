/*
 * Holds one Handler bound to the main looper, created once at class initialization.
 * getSharedHandler and both Companion getters return that same instance, so anything posted
 * through it runs on the main thread.
 */
package app.system.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

        public Companion(DefaultConstructorMarker marker) {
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
