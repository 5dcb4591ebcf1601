/*
 * An OkHttp interceptor that copies a RequestCall's string parameters onto each outgoing request
 * as headers. intercept runs every request through injectHeaders and passes the result down the
 * chain; with no parameter entity or an empty map, the request goes on unchanged.
 */
package app.http.interceptor;

import app.http.call.RequestCall;

import java.io.IOException;
import java.util.Map;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInjector implements Interceptor {

    public final RequestCall<?> params;

    public HeaderInjector(RequestCall<?> requestCall) {
        this.params = requestCall;
    }

    // Adds the call's header parameters, with trimmed names, to the request.
    public Request injectHeaders(Request request) {
        Map<String, String> oldHeaders = null;
        // A null parameter entity is treated the same as an empty map.
        RequestCall.Params paramsEntity = params.getParams().getParams2();
        if (paramsEntity != null) {
            oldHeaders = paramsEntity.getStringParams();
        }

        boolean isParamsEmpty = oldHeaders == null || oldHeaders.isEmpty();
        if (!isParamsEmpty) {
            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> entry : oldHeaders.entrySet()) {

                String header = entry.getKey();
                String value = entry.getValue();
                // Only the name is trimmed, so " token " becomes "token" and the value is kept as
                // given. OkHttp rejects an empty name, so a blank key throws
                // IllegalArgumentException.
                String newHeader = StringsKt.trim(header).toString();

                // addHeader appends, so a header already on the request keeps its value and gains
                // a second one.
                builder.addHeader(newHeader, value);
            }
            builder.method(request.method(), request.body());
            request = builder.build();
        }
        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(injectHeaders(request));
    }
}
