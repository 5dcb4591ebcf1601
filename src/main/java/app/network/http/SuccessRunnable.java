/*
 * Main-thread half of ResponseCallback.onResponse: it runs the builder's parser, if any, on the
 * stored body and delivers the result with onSuccess, or an HttpException's code and message with
 * onError, then calls onFinish. With no callback set it does nothing.
 */
package app.network.http;

public class SuccessRunnable implements Runnable {
    public final ResponseCallback callback;

    public SuccessRunnable(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.request.builder.callback != null) {
            try {
                callback.request.builder.callback.onSuccess(callback.request.builder.retryHandler == null ? callback.responseBody : callback.request.builder.retryHandler.parse(false, callback.responseBody));
            } catch (HttpException e) {
                callback.request.builder.callback.onError(e.getErrorCode(), e.getMessage());
            }
            callback.request.builder.callback.onFinish();
        }
    }
}
