package com.bytedance.msdk.api.v2;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK's privacy settings (the SDK is not served): the SDK's answers unless
 * the app overrides them; ids and lists are empty.
 */
public abstract class GMPrivacyConfig {

    public boolean appList() {
        return true;
    }

    public GMAdConstant.ADULT_STATE getAgeGroup() {
        return GMAdConstant.ADULT_STATE.AGE_ADULT;
    }

    public String getAndroidId() {
        return "";
    }

    public List<String> getAppList() {
        return Collections.emptyList();
    }

    public List<String> getDevImeis() {
        return Collections.emptyList();
    }

    public String getDevOaid() {
        return "";
    }

    public String getMacAddress() {
        return "";
    }

    public boolean isAdult() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseMacAddress() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
