package base.config.core;

import java.util.List;

/** A module's remote-config source: its server, identity and log switch. */
public abstract class ConfigSource {

    public abstract String getBaseUrl();

    public abstract String getAppId();

    public abstract String getSecret();

    public abstract boolean isLogEnabled();

    public abstract String getPlatform();

    public abstract List<String> getHostWhitelist();
}
