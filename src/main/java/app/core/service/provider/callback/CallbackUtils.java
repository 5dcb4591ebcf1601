/*
 * Provides a shared Checker with three predicates for request callbacks: whether to run given a
 * response tag, whether an event sink is empty, and whether the network is down.
 */
package app.core.service.provider.callback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.base.context.AppContext;
import app.http.call.RequestCall;
import app.network.api.EventSink;

import android.content.Context;

public final class CallbackUtils {
    public static final Checker INSTANCE = new Checker(null);

    public static final class Checker {
        public Checker() {
        }

        public Checker(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean shouldRun(RequestCall.Response tag, boolean skipRepeat) {
            // The run is blocked only when a tag is present, that tag did not succeed, and
            // skipRepeat is false.
            return tag == null || tag.isSuccess() || skipRepeat;
        }

        public final boolean isEmpty(EventSink<?> eventSink) {
            // Returns false for every event sink, including null.
            return false;
        }

        public final boolean isNetworkUnavailable(Context appContext) {
            // Reads the global online state; the passed context is not used.
            return !AppContext.isOnline();
        }
    }
}
