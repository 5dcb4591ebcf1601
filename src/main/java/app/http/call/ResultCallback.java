/*
 * Receives the outcome of an enqueued call: either an error or a result.
 */
package app.http.call;

public interface ResultCallback<T> {
    public void onError(T result, int errCode, String errMsg);
    public void onResult(T result);
}
