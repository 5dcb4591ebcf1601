/*
 * Collects the init settings; build returns the builder's own instance, and
 * GMMediationAdSdk.initialize reads the privacy and segment fields directly.
 */
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

/**
 * Stand-in for the ad mediation SDK's init config (the SDK is not served): holds what is set.
 */
public final class GMAdConfig {
    private String appId;
    private String appName;
    GMPrivacyConfig privacyConfig;
    GMConfigUserInfoForSegment userInfoForSegment;
    private GMPangleOption pangleOption;
    private GMGdtOption gdtOption;
    private JSONObject customLocalConfig;

    private GMAdConfig() {
    }

    public static final class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig privacyConfig) {
            config.privacyConfig = privacyConfig;
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment userInfoForSegment) {
            config.userInfoForSegment = userInfoForSegment;
            return this;
        }

        public Builder setPangleOption(GMPangleOption pangleOption) {
            config.pangleOption = pangleOption;
            return this;
        }

        public Builder setGdtOption(GMGdtOption gdtOption) {
            config.gdtOption = gdtOption;
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            config.customLocalConfig = customLocalConfig;
            return this;
        }

        public GMAdConfig build() {
            return config;
        }
    }
}
