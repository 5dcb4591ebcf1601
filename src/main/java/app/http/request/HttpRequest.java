package app.http.request;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.startup.init.StringCipher;
import pPPPQ.q9P9q9Q9_2;

public final class HttpRequest {

    public final OkHttpClient client;
    public final List<q9P9q9Q9_2.QP_2> listeners;
    public final String url;
    public final RequestHandler handler;

    public HttpRequest(Builder builder) {
        p696qPP_2.qp6PpQPp(builder, StringCipher.setExtraData(""));
        this.url = builder.getUrl();
        this.client = builder.getClient();
        this.listeners = builder.getListeners();
        this.handler = builder.getHandler();
    }

    public final RequestHandler getHandler() {
        return handler;
    }

    public final OkHttpClient getClient() {
        return client;
    }

    public final List<q9P9q9Q9_2.QP_2> getListeners() {
        return listeners;
    }

    public final String getUrl() {
        return url;
    }

    public static final class Builder {

        public static final Builder INSTANCE = new Builder();

        public static String url;
        public static RequestHandler handler;
        public static OkHttpClient client;
        public static List<q9P9q9Q9_2.QP_2> listeners = new ArrayList<>();

        public final OkHttpClient getClient() {
            return client;
        }

        public final void setUrl(String url2) {
            p696qPP_2.qp6PpQPp(url2, StringCipher.setExtraData(""));
            url = url2;
        }

        public final String getUrl() {
            String str = url;
            if (str == null) {
                p696qPP_2.QP699Pp(StringCipher.setExtraData(""));
                throw null;
            }
            return str;
        }

        public final Builder url(String url2) {
            p696qPP_2.qp6PpQPp(url2, StringCipher.setExtraData(""));
            setUrl(url2);
            return this;
        }

        public final List<q9P9q9Q9_2.QP_2> getListeners() {
            return listeners;
        }

        public final RequestHandler getHandler() {
            return handler;
        }

        public final HttpRequest build() {
            HttpRequest request = new HttpRequest(this);
            return request;
        }
    }
}
