package app.http.request;

import PPQ66.qQQ_2;
import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.http.interceptor.LoggingInterceptor;
import app.startup.init.StringCipher;
import pPPPQ.pPPPQ_2;
import pPPPQ.q9P9q9Q9_2;
import pPPPQ.pQ.Q6.p9_2;

public final class ApiClientFactory {

    public static final Companion Companion = new Companion();

    public String baseUrl;

    public OkHttpClient client;

    public List<q9P9q9Q9_2.QP_2> listeners;

    public RequestHandler handler;

    public List<Interceptor> interceptors = new ArrayList<>();

    public static volatile ApiClientFactory instance;

    public ApiClientFactory() {
        this.lazyApi = qQQ_2.QP(new QP_2<pPPPQ_2>() {

            @Override
            public final pPPPQ_2 invoke() {
                pPPPQ_2 service;
                pPPPQ_2.Q6_2 b = new pPPPQ_2.Q6_2();
                String baseUrl = ApiClientFactory.this.baseUrl;
                if (baseUrl == null) {
                    p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
                    throw null;
                }
                b.QP(baseUrl);
                ApiClientFactory apiClientFactory = ApiClientFactory.this;
                OkHttpClient okHttpClient = apiClientFactory.client;
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder().build();
                }
                apiClientFactory.client = okHttpClient;

                OkHttpClient newOk = apiClientFactory.client;
                p696qPP_2.QP(newOk);
                OkHttpClient.Builder builder = newOk.newBuilder();
                Iterator interceptors = ApiClientFactory.this.interceptors.iterator();
                while (interceptors.hasNext()) {
                    Interceptor interceptor = (Interceptor) interceptors.next();
                    builder.addInterceptor(interceptor);
                }
                builder.addInterceptor(new LoggingInterceptor());
                apiClientFactory.client = builder.build();
                b.QP((Call.Factory) apiClientFactory.client);
                Iterable iterable = listeners;
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        q9P9q9Q9_2.QP_2 listener = (q9P9q9Q9_2.QP_2) it.next();
                        b.QP(listener);
                    }
                }
                b.QP(p9_2.QP());
                b.QP(pPPPQ.pQ.QP.QP_2.QP());
                service = b.QP();
                return service;
            }
        });
    }

    public final pPPPQ_2 getService() {
        return getApi();
    }

    public final void setHandler(RequestHandler handler) {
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

    public final void setListeners(List<q9P9q9Q9_2.QP_2> listeners) {
        this.listeners = listeners;
    }

    public final void setBaseUrl(String baseUrl) {
        p696qPP_2.qp6PpQPp(baseUrl, StringCipher.setExtraData(""));
        this.baseUrl = baseUrl;
    }

    public final RequestHandler getHandler() {
        return handler;
    }

    public final pPPPQ_2 getApi() {
        Object value = lazyApi.getValue();
        p696qPP_2.Q6(value, StringCipher.setExtraData(""));
        return (pPPPQ_2) value;
    }

    public final PPQ66.q9P9q9Q9_2 lazyApi;

    public static final class Companion {

        public final ApiClientFactory getInstance() {
            ApiClientFactory instance = ApiClientFactory.instance;
            if (instance == null) {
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
