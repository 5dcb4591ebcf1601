package app.core.service.provider.callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.core.http.call.RequestCallback;
import app.core.service.api.EventSink;

public interface ResultListener {
    Object onAction(Continuation<? super Unit> continuation);

    <T> void execute(EventSink<T> event, RequestCallback<T> callback);

    Object store(String namespace, String key, Object value, Continuation<? super Unit> continuation);
}
