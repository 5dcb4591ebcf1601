/*
 * initialize marks the config loaded at once, then calls each waiting callback on the calling
 * thread outside the lock; callbacks registered afterwards are never called.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK's entry point (the SDK is not served): initialising loads the config at
 * once and tells the waiting callbacks; it holds the privacy and segment settings it is given.
 */
public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();
    private static boolean configLoaded;
    private static GMAdConfig adConfig;
    private static GMPrivacyConfig privacyConfig;
    private static GMConfigUserInfoForSegment userInfoForSegment;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig config) {
        List<GMSettingConfigCallback> waiting;
        synchronized (GMMediationAdSdk.class) {
            adConfig = config;
            privacyConfig = config.privacyConfig;
            userInfoForSegment = config.userInfoForSegment;
            configLoaded = true;
            waiting = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
        }
        for (GMSettingConfigCallback callback : waiting) {
            callback.configLoad();
        }
    }

    public static synchronized boolean configLoadSuccess() {
        return configLoaded;
    }

    public static synchronized void registerConfigCallback(GMSettingConfigCallback callback) {
        if (!configCallbacks.contains(callback)) {
            configCallbacks.add(callback);
        }
    }

    public static synchronized void unregisterConfigCallback(GMSettingConfigCallback callback) {
        configCallbacks.remove(callback);
    }

    public static synchronized void updatePrivacyConfig(GMPrivacyConfig config) {
        privacyConfig = config;
    }

    public static synchronized void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        userInfoForSegment = userInfo;
    }
}
