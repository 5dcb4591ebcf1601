package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the ad mediation SDK's config-loaded callback (the SDK is not served).
 */
public interface GMSettingConfigCallback {
    void configLoad();
}
