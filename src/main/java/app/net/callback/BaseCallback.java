/*
 * A RequestCall base that keeps the request's RequestHolder and a single ResultCallback. enqueue
 * only stores the callback. deliver and deliverError forward to it until cancel sets the flag,
 * after which both drop everything.
 */
package app.net.callback;

import app.http.call.RequestCall;
import app.http.call.ResultCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseCallback<T> implements RequestCall<T> {
    /**
     * Holds 0 until cancel sets it to 1. Nothing here resets it, so cancellation is final.
     */
    public int canceled;
    public RequestHolder params;
    /**
     * Null until enqueue is called, so anything delivered before then is dropped.
     */
    public ResultCallback<T> listener;

    static {
        new Marker2(null);
    }

    public BaseCallback(RequestHolder params) {
        this.params = params;
    }

    @Override
    public void enqueue(ResultCallback<T> listener) {
        // A later call replaces the earlier callback, so only the last one receives results.
        this.listener = listener;
    }

    @Override
    public void deliver(T e) {
        ResultCallback<T> it2 = listener;
        if (it2 != null) {
            // Results are no longer delivered once the call is canceled.
            if (canceled == 1) {
                it2 = null;
            }
            if (it2 != null) {
                it2.onResult(e);
            }
        }
    }

    @Override
    public void deliverError(T e, int errCode, String msg) {
        ResultCallback<T> it2 = listener;
        if (canceled == 1) {
            it2 = null;
        }
        if (it2 != null) {
            it2.onError(e, errCode, msg);
        }
    }

    @Override
    public void cancel() {
        canceled = 1;
    }

    @Override
    public RequestHolder getParams() {
        return params;
    }

    public static final class Marker2 {
        public Marker2() {
        }

        public /* synthetic */ Marker2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
