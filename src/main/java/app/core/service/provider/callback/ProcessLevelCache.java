/*
 * Runs a request while keeping it in the TaskRegistry for as long as it is in flight. execute adds
 * the request, then enqueues it with a wrapping callback that removes the request before passing
 * onResult or onError on to the caller's callback. request does the same as execute, and Factory
 * builds instances from a context, registry and preferences.
 */
package app.core.service.provider.callback;

import app.core.network.service.handler.prefs.PrefsService;
import app.network.api.EventSink;
import app.task.TaskRegistry;

import android.content.Context;

/* Runs the app's server requests for one context: starts a request with its callback and keeps it in the task registry until it answers. */
public final class ProcessLevelCache {

    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        public ProcessLevelCache create(Context context, TaskRegistry tasks, PrefsService prefs) {
            return new ProcessLevelCache(context, tasks, prefs);
        }
    }

    public final Context context;
    public final TaskRegistry tasks;
    public final PrefsService prefs;

    public ProcessLevelCache(Context context, TaskRegistry tasks, PrefsService prefs) {
        this.context = context;
        this.tasks = tasks;
        this.prefs = prefs;
    }

    public <T> void execute(final EventSink<T> request, final app.http.call.ResultCallback<T> callback) {
        // The request is added before enqueue so that one answering at once is still removed after
        // being added.
        tasks.add(request);
        request.enqueue(new app.http.call.ResultCallback<T>() {
            @Override
            public void onError(T result, int errCode, String errMsg) {
                // The request is removed before the caller's callback runs, so the callback sees a
                // registry that no longer holds it.
                tasks.remove(request);
                callback.onError(result, errCode, errMsg);
            }

            @Override
            public void onResult(T result) {
                tasks.remove(request);
                callback.onResult(result);
            }
        });
    }

    public <T> void request(EventSink<T> request, app.http.call.ResultCallback<T> callback) {
        execute(request, callback);
    }
}
