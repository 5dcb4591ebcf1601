/*
 * Holder for one request's settings, written by ParamsBuilder and read by OkHttpRequest,
 * ResponseCallback and the two result runnables.
 */
package app.network.http;

import account.sdk.request.Converter;
import account.sdk.request.Request2;
import app.network.http.api.RequestBuilder;
import account.sdk.request.RequestCallback;
import account.sdk.request.ResponseParser;

import java.util.List;

public abstract class RequestParams <T> implements RequestBuilder<T> {
    /**
     * Method code: execute sends 34 as GET and 17 as POST.
     */
    public int method;
    public String url;
    public List<Converter> processors;
    /**
     * The ResponseParser applied to each response body; when it is null the raw string goes to
     * onSuccess.
     */
    public ResponseParser retryHandler;
    public RequestCallback callback;
    public T body;
    public Request2 owner;

    public RequestParams(Request2 owner) {
        this.owner = owner;
    }
}
