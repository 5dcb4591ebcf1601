/*
 * Copies an HttpRequest's URL, client, call adapter factories and handler into the shared
 * ApiClientFactory once, using a static AtomicBoolean as the installed flag. Call install before
 * anything first reads the factory's Retrofit, since the factory caches that Retrofit on its first
 * build.
 */
package app.http.request;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import app.startup.init.StringCipher;

public final class ClientInitializer {

    public static final Installer INSTANCE;

    public static AtomicBoolean installed;

    public static final AtomicBoolean getInstalled() {
        return installed;
    }

    public static final class Installer {
        // Only the first call hands the request's settings to the shared factory.
        public final void install(HttpRequest request) {
            Intrinsics.checkNotNullParameter(request, StringCipher.setExtraData("LSNNICwoXwok"));
            if (!ClientInitializer.getInstalled().get()) {
                ApiClientFactory factory = ApiClientFactory.Companion.getInstance();
                // setBaseUrl rejects null, so a request without a URL throws here.
                factory.setBaseUrl(request.getUrl());
                factory.setClient(request.getClient());
                factory.setListeners(request.getListeners());
                factory.setHandler(request.getHandler());
                // The flag is set only after all four setters succeed, so if one of them throws, a
                // later install call can try again.
                ClientInitializer.getInstalled().set(true);
            }
        }
    }

    static {
        installed = new AtomicBoolean(false);
        INSTANCE = new Installer();
    }
}
