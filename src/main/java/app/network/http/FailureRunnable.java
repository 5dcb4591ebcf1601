/*
 * Posted to the main-thread Handler by ResponseCallback.onFailure, it reports the IOException to
 * the request's callback as error -4113 with the exception message, then calls onFinish; with no
 * callback set it does nothing.
 */
package app.network.http;

import java.io.IOException;

public class FailureRunnable implements Runnable {
    public final ResponseCallback callback;
    public final IOException exception;

    public FailureRunnable(ResponseCallback callback, IOException e) {
        this.callback = callback;
        exception = e;
    }

    @Override
    public void run() {
        if (callback.request.builder.callback != null) {
            callback.request.builder.callback.onError(-4113, exception.getMessage());
            callback.request.builder.callback.onFinish();
        }
    }
}
