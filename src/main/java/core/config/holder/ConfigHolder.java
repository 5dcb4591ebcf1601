package core.config.holder;

import app.cache2.ConfigSource;
import app.cache2.DefaultConfigSource;

/** Holds the config source that the cache specs read their values from: the app's settings. */
public final class ConfigHolder {
    private static final ConfigHolder instance = new ConfigHolder();
    private final ConfigSource configSource = new DefaultConfigSource();

    public static ConfigHolder getInstance() {
        return instance;
    }

    public ConfigSource getConfigSource() {
        return configSource;
    }
}
