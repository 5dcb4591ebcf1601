package app.network.http.api;

import account.sdk.request.Converter;
import account.sdk.request.Request2;
import account.sdk.request.RequestCallback;
import account.sdk.request.ResponseParser;

/** Builds one account-server request: method, URL, body, callback, request converters and response parser. */
public interface RequestBuilder<T> {
    RequestBuilder setFlags(int flags);

    RequestBuilder setCallback(RequestCallback callback);

    RequestBuilder setConverter(Converter converter);

    RequestBuilder setParser(ResponseParser parser);

    RequestBuilder setBodyObject(Object body);

    RequestBuilder setTag(String tag);

    Request2 build();
}
