/*
 * A process-wide holder, made on the first getInstance call, that tells where the account server
 * is by reading the account.base_url setting through ConfigFacade on each call.
 */
package app.net.util;

import android.content.Context;

import app.broadcast.status.ConfigFacade;

/** Where the account server is: the "account.base_url" setting of the app's settings. */
public final class AppConfig {
    public static AppConfig instance;

    public final Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, so the singleton does not keep an Activity alive.
            instance = new AppConfig(context.getApplicationContext());
        }
        return instance;
    }

    public String resolveBaseUrl() {
        return ConfigFacade.INSTANCE.getString("account", "base_url", "");
    }
}
