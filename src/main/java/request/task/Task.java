/*
 * A background request task, started with a RequestCall and later cancellable.
 */
package request.task;

import app.http.call.RequestCall;

/**
 * @ Decrip: 后台请求任务
 */
public interface Task<T> {

    void start(RequestCall<T> dataManager);

    void cancel();
}
