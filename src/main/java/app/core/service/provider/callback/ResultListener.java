/*
 * Declares request operations: execute runs an event sink with a callback, while onAction and a
 * namespaced store take Kotlin continuations.
 */
package app.core.service.provider.callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.network.api.EventSink;

public interface ResultListener {
    Object onAction(Continuation<? super Unit> continuation);

    <T> void execute(EventSink<T> event, app.http.call.ResultCallback<T> callback);

    Object store(String namespace, String key, Object value, Continuation<? super Unit> continuation);
}
