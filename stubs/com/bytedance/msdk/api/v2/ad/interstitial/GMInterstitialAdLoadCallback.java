package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the ad mediation SDK's interstitial load callback (the SDK is not served).
 */
public interface GMInterstitialAdLoadCallback {
    void onInterstitialLoadFail(AdError adError);
}
