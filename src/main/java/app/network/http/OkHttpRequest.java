/*
 * Request2 built on OkHttp: getBuilder creates a ParamsBuilder bound to this object, the caller
 * fills in URL, method, body, converters, parser and callback, and execute sends the request
 * asynchronously. The client's interceptor runs each registered Converter's convert on the
 * outgoing request and revert on the response, with one extra attempt after a socket timeout.
 * Results arrive in ResponseCallback, which reads the builder, handler and retryCount back from
 * this object. getBuilder has to run before execute, because execute reads builder without a null
 * check, and calling it again replaces the state that later calls and callbacks see.
 */
package app.network.http;

import account.sdk.core.AccountSdk;
import account.sdk.request.Converter;
import account.sdk.request.Request2;
import app.network.http.api.RequestBuilder;
import account.sdk.request.RequestCallback;
import account.sdk.request.ResponseParser;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import app.startup.init.StringCipher;
import net.calnovan.NetworkUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequest extends RequestBase<RequestBody> {
    // Running calls, keyed by the URL path.
    public static HashMap<String, WeakReference<Call>> callCache;
    /**
     * Fallback charset for decoding response bodies, used by ResponseCallback when the
     * Content-Type names none or names one that cannot be resolved.
     */
    public final Charset charset = Charset.forName(StringCipher.setExtraData(""));
    public OkHttpClient client;
    /**
     * Counts timeout retries in the interceptor; ResponseCallback.onResponse resets it to 0. It
     * belongs to this instance, so every call made through the same OkHttpRequest shares it.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    public Context context;
    /**
     * Set by getBuilder; the interceptor, execute, ResponseCallback and both runnables read the
     * request's state from here at the moment they run.
     */
    public RequestParams<RequestBody> builder;
    /**
     * Main-looper Handler, created lazily by ResponseCallback to post results off OkHttp's
     * threads.
     */
    public Handler handler;

    static {
        StringCipher.setExtraData("");
    }

    /**
     * Lazily creates the shared static cache with double-checked locking; execute calls it before
     * each put.
     */
    public static void ensureCallCache() {
        if (callCache == null) {
            synchronized (OkHttpRequest.class) {
                if (callCache == null) {
                    callCache = new HashMap<>();
                }
            }
        }
    }

    public OkHttpRequest(Context context) {
        this.context = context.getApplicationContext();
        // 30 s read and write timeouts, 10 s connect timeout; host lookups go through SystemDns.
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new SystemDns())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // With no builder or no converter list the request goes out unchanged.
                        if (builder == null) {
                            return chain.proceed(request);
                        }
                        List<Converter> processors = builder.processors;
                        if (processors == null) {
                            return chain.proceed(request);
                        }
                        // a response once received is handed on, also when a converter fails on it
                        Response response = null;
                        try {
                            // Converters run in registration order and a null result keeps the
                            // previous request, so each converter sees the output of the ones
                            // before it.
                            for (Converter processor : processors) {
                                Request req = (Request) processor.convert(request);
                                if (req != null) {
                                    request = req;
                                }
                            }
                            response = chain.proceed(request);
                            // Every converter's revert sees the received response, then the list
                            // is cleared so those converters do not run again on a later call
                            // through the same builder.
                            for (Converter processor : builder.processors) {
                                processor.revert(response);
                            }
                            builder.processors.clear();
                            return response;
                        } catch (SocketTimeoutException ex) {
                            // On a timeout the request is retried once, counted by retryCount.
                            while (retryCount.getAndAdd(1) < 1) {
                                // Trace: on the first timeout retryCount is 0, passes the check (0
                                // < 1) and becomes 1, giving one retry; if that also times out,
                                // the check reads 1 and ends the loop, and the proceed after it
                                // makes one last attempt whose exception goes to OkHttp.
                                try {
                                    response = chain.proceed(request);
                                    for (Converter processor : builder.processors) {
                                        processor.revert(response);
                                    }
                                    builder.processors.clear();
                                    return response;
                                } catch (SocketTimeoutException e) {
                                } catch (Exception e) {
                                    // A non-timeout failure here, including one thrown by a
                                    // revert, returns the response already received, or proceeds
                                    // once more if none arrived.
                                    return response != null ? response : chain.proceed(request);
                                }
                            }
                            return chain.proceed(request);
                        } catch (Exception ex) {
                            // If a convert call threw, response is still null, so the request is
                            // sent in whatever form the earlier converters had produced.
                            return response != null ? response : chain.proceed(request);
                        }
                    }
                })
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        // Hostname checks are delegated to the platform's default
                        // HttpsURLConnection verifier.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                })
                .build();
    }

    @Override
    public RequestBuilder<RequestBody> getBuilder() {
        builder = new ParamsBuilder(this);
        return builder;
    }

    @Override
    public void execute() {
        // Without connectivity nothing is sent: the SDK parser's onResult gets a Bundle with the
        // URL, every converter's revert gets null, and the callback receives -4114 followed by
        // onFinish.
        if (!NetworkUtils.isConnected(context)) {
            if (AccountSdk.getParser() != null) {
                Bundle params = new Bundle();
                params.putString(StringCipher.setExtraData(""), builder.url);
                params.putString(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
                AccountSdk.getParser().onResult(67244149, params);
            }
            if (builder.processors != null) {
                for (Converter processor : builder.processors) {
                    // A failing revert is ignored so the remaining converters still receive their
                    // null notification and the list still gets cleared.
                    try {
                        processor.revert(null);
                    } catch (Exception ignored) {
                    }
                }
                builder.processors.clear();
            }
            if (builder.callback != null) {
                builder.callback.onError(-4114, StringCipher.setExtraData(""));
                builder.callback.onFinish();
            }
            return;
        }

        Request.Builder builder2 = new Request.Builder().url(builder.url);
        // Method code 34 builds a GET and 17 a POST with builder.body; any other value leaves
        // Request.Builder's default, which is GET.
        switch (builder.method) {
            case 34:
                builder2.get();
                break;
            case 17:
                builder2.post(builder.body);
                break;
        }

        // onStart runs on the caller's thread, before the call is queued.
        if (builder.callback != null) {
            builder.callback.onStart();
        }
        Call call = client.newCall(builder2.build());
        // enqueue runs the call on OkHttp's dispatcher threads; the outcome returns through
        // ResponseCallback.
        call.enqueue(new ResponseCallback(this));
        ensureCallCache();
        // Calls are keyed by path alone, so two URLs with the same path but different hosts or
        // queries share one entry and the later call replaces the earlier; the WeakReference lets
        // finished calls be collected.
        Uri uri = Uri.parse(builder.url);
        if (uri.getPath() != null)
            callCache.put(uri.getPath(), new WeakReference<>(call));
    }

    public static Charset getCharset(OkHttpRequest request) {
        return request.charset;
    }

    /**
     * Fluent builder that stores request state in the inherited RequestParams fields, and build
     * returns the owning request rather than a new object. The interface setters write to these
     * fields: setFlags stores the method code, setTag the URL, setParser the retryHandler field.
     */
    public static class ParamsBuilder extends RequestParams {
        public ParamsBuilder(Request2 owner) {
            super(owner);
        }

        public ParamsBuilder setMethod2(int method) {
            this.method = method;
            return this;
        }

        public ParamsBuilder setCallback2(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        public ParamsBuilder setUrl2(String url) {
            this.url = url;
            return this;
        }

        public ParamsBuilder setBody(RequestBody body) {
            this.body = body;
            return this;
        }

        @Override
        public RequestBuilder setFlags(int flags) {
            return setMethod2(flags);
        }

        @Override
        public RequestBuilder setCallback(RequestCallback callback) {
            return setCallback2(callback);
        }

        @Override
        public RequestBuilder setConverter(Converter converter) {
            // Null converters are ignored; the list is created on the first add and keeps
            // duplicates, each of which then runs separately.
            if (converter == null) {
                return this;
            }
            if (processors == null) {
                processors = new ArrayList<>();
            }
            processors.add(converter);
            return this;
        }

        @Override
        public RequestBuilder setParser(ResponseParser parser) {
            this.retryHandler = parser;
            return this;
        }

        @Override
        public RequestBuilder setBodyObject(Object body) {
            // The body has to be an OkHttp RequestBody, otherwise the cast throws
            // ClassCastException.
            return setBody((RequestBody) body);
        }

        @Override
        public RequestBuilder setTag(String tag) {
            return setUrl2(tag);
        }

        @Override
        public Request2 build() {
            return owner;
        }
    }
}
