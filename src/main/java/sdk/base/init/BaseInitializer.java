package sdk.base.init;

import app.info.ConfigResolver;

import android.content.Context;

/* Starts the base library: the device-id and key-value store (ConfigResolver), which marks AppContext ready once loaded. */
public final class BaseInitializer {

    public static final BaseInitializer INSTANCE = new BaseInitializer();

    public void init(Context context) {
        ConfigResolver.ensureInitialized();
    }
}
