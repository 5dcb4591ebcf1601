package app.network.api;

import app.http.call.RequestCall;
import app.http.call.ResultCallback;

/** A business API call: its request state, its start with a callback, and its cancel. */
public interface EventSink<T> {

    RequestCall<T> request();

    void enqueue(ResultCallback<T> callback);

    void cancel();
}
