/*
 * OkHttp interceptor that sets one fixed header on each outgoing request and then passes it on.
 * The header's name and value both come from StringCipher.setExtraData.
 */
package request.task.call;

import app.startup.init.StringCipher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.header(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        return chain.proceed(newBuilder.build());
    }
}
