package app.lookup.table;

import app.startup.init.StringCipher;

/* Names the asset file that holds the ad SDK's local config. */
public final class ConfigSource {
    public static final ConfigSource INSTANCE = new ConfigSource();

    public final String readConfig() {
        return StringCipher.setExtraData("");
    }
}
