package app.core.service.provider.callback;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.common.system.ConfigResolver;
import app.http.call.RequestCall;
import app.core.service.api.EventSink;

import android.content.Context;

public final class CallbackUtils {
    public static final Checker INSTANCE = new Checker(null);

    public static final class Checker {
        public Checker() {
        }

        public Checker(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean shouldRun(RequestCall.ResponseInfo tag, boolean skipRepeat) {
            return tag == null || tag.isSuccess() || skipRepeat;
        }

        public final boolean isEmpty(EventSink<?> eventSink) {
            return false;
        }

        public final boolean isNetworkUnavailable(Context appContext) {
            return !ConfigResolver.INSTANCE.isConnected(appContext);
        }
    }
}
