package core.host;

import sdk.host.config.HostConfig;

import android.app.Application;

/* Installs the in-app update module with the app's HostConfig; the module is on only where the config enables it. */
public final class HostInstaller {

    public static Application application;
    public static HostConfig config;

    public static void install(Application app, HostConfig hostConfig) {
        application = app;
        config = hostConfig.isEnabled(app) ? hostConfig : null;
    }

    public static HostConfig getConfig() {
        return config;
    }
}
