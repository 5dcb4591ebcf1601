/*
 * Supplies the settings that MakeMoneyInitializer registers with ConfigFacade. Base url, app id,
 * secret and platform come from StringCipher, logging is off, and each call returns a new empty
 * host whitelist.
 */
package app.module.feature.config;

import app.startup.init.StringCipher;

import base.config.core.ConfigSource;

import java.util.ArrayList;
import java.util.List;

public final class MakeMoneyConfig extends ConfigSource {

    @Override
    public String getBaseUrl() {
        return StringCipher.setExtraData("");
    }

    @Override
    public String getAppId() {
        return StringCipher.setExtraData("");
    }

    @Override
    public String getSecret() {
        return StringCipher.setExtraData("");
    }

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public String getPlatform() {
        return StringCipher.setExtraData("");
    }

    @Override
    public List<String> getHostWhitelist() {
        return new ArrayList<>();
    }
}
