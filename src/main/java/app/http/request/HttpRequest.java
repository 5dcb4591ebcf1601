/*
 * Takes a fixed copy of the Builder's URL, client, call adapter factories and handler. The Builder
 * keeps these values in static fields behind a shared INSTANCE, so every builder reference and
 * thread sees the same configuration. build() takes a copy of whatever values those fields hold
 * when it is called.
 */
package app.http.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import app.startup.init.StringCipher;
import retrofit2.CallAdapter;

public final class HttpRequest {

    public final OkHttpClient client;
    public final List<CallAdapter.Factory> listeners;
    public final String url;
    public final RequestHandler handler;

    public HttpRequest(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringCipher.setExtraData(""));
        // Builder.getUrl throws when no URL was set, so build() fails until url() has been called.
        this.url = builder.getUrl();
        this.client = builder.getClient();
        // Only the list reference is stored, so later additions to the builder's shared static
        // list also appear in this request.
        this.listeners = builder.getListeners();
        this.handler = builder.getHandler();
    }

    public final RequestHandler getHandler() {
        return handler;
    }

    public final OkHttpClient getClient() {
        return client;
    }

    public final List<CallAdapter.Factory> getListeners() {
        return listeners;
    }

    public final String getUrl() {
        return url;
    }

    public static final class Builder {

        public static final Builder INSTANCE = new Builder();

        /**
         * Static, so setting the URL through any Builder reference changes it for all of them.
         */
        public static String url;
        public static RequestHandler handler;
        public static OkHttpClient client;
        /**
         * Starts as an empty, non-null list. client and handler start as null, and this Builder
         * has no setters for them.
         */
        public static List<CallAdapter.Factory> listeners = new ArrayList<>();

        public final OkHttpClient getClient() {
            return client;
        }

        public final void setUrl(String url2) {
            Intrinsics.checkNotNullParameter(url2, StringCipher.setExtraData(""));
            url = url2;
        }

        public final String getUrl() {
            String str = url;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
            return str;
        }

        /**
         * Returns this so calls can be chained, as in Builder.INSTANCE.url(u).build().
         */
        public final Builder url(String url2) {
            Intrinsics.checkNotNullParameter(url2, StringCipher.setExtraData(""));
            setUrl(url2);
            return this;
        }

        public final List<CallAdapter.Factory> getListeners() {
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
