package account.sdk.request;

import app.network.http.api.RequestBuilder;

/** One request to the account server: filled through its builder, then executed. */
public interface Request2<T> {
    RequestBuilder<T> getBuilder();

    void execute();
}
