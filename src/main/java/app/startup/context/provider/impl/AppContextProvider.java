package app.startup.context.provider.impl;

import android.content.Context;

/** Holds the application context handed over at start. */
public final class AppContextProvider {

    public static final AppContextProvider INSTANCE = new AppContextProvider();

    public Context context;

    public void init(Context base) {
        context = base.getApplicationContext() != null ? base.getApplicationContext() : base;
    }

    public Context getContext() {
        return context;
    }
}
