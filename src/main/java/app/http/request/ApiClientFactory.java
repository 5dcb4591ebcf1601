/*
 * Holds one process-wide Retrofit, built lazily from a base URL, an optional OkHttp client, extra
 * interceptors and call adapter factories. The setters must run before the first getApi or
 * getService call, because the lazy block reads these fields once and caches its Retrofit, so
 * later changes do not reach it. The shared object comes from Companion.getInstance, which uses
 * double-checked locking over the volatile instance field.
 */
package app.http.request;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.http.interceptor.LoggingInterceptor;
import app.startup.init.StringCipher;
import retrofit2.Retrofit;
import retrofit2.CallAdapter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClientFactory {

    public static final Companion Companion = new Companion();

    /**
     * Must be set before the first getApi call, or the lazy block throws.
     */
    public String baseUrl;

    /**
     * A null value makes the lazy block create a default client. After the first build, the lazy
     * block replaces this field with the copy that carries the interceptors.
     */
    public OkHttpClient client;

    public List<CallAdapter.Factory> listeners;

    public RequestHandler handler;

    /**
     * Added in list order, ahead of the LoggingInterceptor that the lazy block always appends
     * last.
     */
    public List<Interceptor> interceptors = new ArrayList<>();

    public static volatile ApiClientFactory instance;

    public ApiClientFactory() {
        // Kotlin's lazy without a mode argument is synchronized, so this block runs at most once
        // even if several threads ask at the same time.
        this.lazyApi = LazyKt.lazy(new Function0<Retrofit>() {

            @Override
            public final Retrofit invoke() {
                Retrofit service;
                Retrofit.Builder b = new Retrofit.Builder();
                String baseUrl = ApiClientFactory.this.baseUrl;
                // Fails here when setBaseUrl was never called, before any client is built.
                if (baseUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                    throw null;
                }
                b.baseUrl(baseUrl);
                ApiClientFactory apiClientFactory = ApiClientFactory.this;
                OkHttpClient okHttpClient = apiClientFactory.client;
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder().build();
                }
                apiClientFactory.client = okHttpClient;

                OkHttpClient newOk = apiClientFactory.client;
                Intrinsics.checkNotNull(newOk);
                // newBuilder starts from the existing client's settings, so the added interceptors
                // wrap that configuration instead of a fresh one.
                OkHttpClient.Builder builder = newOk.newBuilder();
                Iterator interceptors = ApiClientFactory.this.interceptors.iterator();
                while (interceptors.hasNext()) {
                    Interceptor interceptor = (Interceptor) interceptors.next();
                    builder.addInterceptor(interceptor);
                }
                builder.addInterceptor(new LoggingInterceptor());
                // Overwrites the field with the extended client, so getClient returns this copy
                // once getApi has run.
                apiClientFactory.client = builder.build();
                b.callFactory((Call.Factory) apiClientFactory.client);
                Iterable iterable = listeners;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        CallAdapter.Factory listener = (CallAdapter.Factory) it.next();
                        b.addCallAdapterFactory(listener);
                    }
                }
                // Retrofit tries converters in the order they were added, so String and primitive
                // bodies go to the scalars converter and every other type falls through to Gson.
                b.addConverterFactory(ScalarsConverterFactory.create());
                b.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                service = b.build();
                return service;
            }
        });
    }

    public final Retrofit getService() {
        return getApi();
    }

    public final void setHandler(RequestHandler handler) {
        // A null argument is ignored and the handler set earlier stays in place.
        if (handler != null) {
            this.handler = handler;
        }
    }

    public final void setClient(OkHttpClient client) {
        this.client = client;
    }

    public final OkHttpClient getClient() {
        return client;
    }

    public final void setListeners(List<CallAdapter.Factory> listeners) {
        this.listeners = listeners;
    }

    public final void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, StringCipher.setExtraData(""));
        this.baseUrl = baseUrl;
    }

    public final RequestHandler getHandler() {
        return handler;
    }

    public final Retrofit getApi() {
        Object value = lazyApi.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringCipher.setExtraData(""));
        return (Retrofit) value;
    }

    public final kotlin.Lazy lazyApi;

    public static final class Companion {

        public final ApiClientFactory getInstance() {
            ApiClientFactory instance = ApiClientFactory.instance;
            if (instance == null) {
                // The second null check inside the lock makes two racing first callers share one
                // object instead of each creating its own.
                synchronized (this) {
                    instance = ApiClientFactory.instance;
                    if (instance == null) {
                        ApiClientFactory instance2 = new ApiClientFactory();
                        ApiClientFactory.instance = instance2;
                        instance = instance2;
                    }
                }
            }

            return instance;
        }
    }
}
