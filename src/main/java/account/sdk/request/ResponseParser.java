package account.sdk.request;

import app.network.http.HttpException;

/** Turns the account server's answer into a result. */
public interface ResponseParser<T> {
    T parse(boolean success, String body) throws HttpException;
}
