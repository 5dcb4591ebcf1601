/*
 * Chooses the Retrofit instance a request should use. It starts from the shared Retrofit and
 * OkHttpClient held by ApiClientFactory. When the request's params carry a non-empty string map,
 * it copies the client, adds a HeaderInjector for that request plus a HeaderInterceptor, and
 * returns a Retrofit rebuilt on that client; otherwise the shared Retrofit comes back unchanged.
 */
package request.task.call;

import app.http.request.ApiClientFactory;
import app.http.call.RequestCall;
import app.http.interceptor.HeaderInjector;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpCallFactory {

    /**
     * Shared builder instance used by AbstractCall.
     */
    public static final CallBuilder DEFAULT = new CallBuilder(null);

    public static final class CallBuilder {
        public CallBuilder() {
        }

        public CallBuilder(DefaultConstructorMarker marker) {
            this();
        }

        public final Retrofit buildCall(RequestCall<?> dataManager) {
            Retrofit retrofit = ApiClientFactory.Companion.getInstance().getApi();
            RequestCall.Stub stub = dataManager.getParams().getFactory();
            RequestCall.Params params = dataManager.getParams().getParams2();
            Retrofit.Builder builder = null;
            if (stub != null) {
                stub.isReady();
                throw null;
            }
            boolean hasStringParams;
            if (params != null) {
                Map map = params.getStringParams();
                hasStringParams = map != null && !map.isEmpty();
            } else {
                hasStringParams = false;
            }
            if (hasStringParams) {
                OkHttpClient client = ApiClientFactory.Companion.getInstance().getClient();
                OkHttpClient.Builder newBuilder = client != null ? client.newBuilder() : null;
                if (hasStringParams && newBuilder != null) {
                    List<Interceptor> list = newBuilder.interceptors();
                    if (list != null) {
                        // Inserted at index 0 so it runs ahead of every application interceptor
                        // already on the copied client.
                        list.add(0, new HeaderInjector(dataManager));
                    }
                }
                if (newBuilder != null) {
                    // As a network interceptor it runs after all application interceptors, on the
                    // request actually sent.
                    newBuilder.addNetworkInterceptor(new HeaderInterceptor());
                }
                OkHttpClient newClient = newBuilder != null ? newBuilder.build() : null;
                if (newClient != null) {
                    builder = retrofit.newBuilder();
                    builder.client(newClient);
                }
            }
            Retrofit rebuilt = builder != null ? builder.build() : null;
            // Falls back to the shared Retrofit when no string params were given or no client was
            // available to copy.
            return rebuilt != null ? rebuilt : retrofit;
        }
    }
}
