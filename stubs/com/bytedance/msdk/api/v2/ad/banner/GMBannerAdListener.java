package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the ad mediation SDK's banner show listener (the SDK is not served).
 */
public interface GMBannerAdListener {
    void onAdClicked();

    void onAdShowFail(AdError adError);

    void onAdOpened();

    void onAdLeftApplication();

    void onAdShow();

    void onAdClosed();
}
