package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the ad mediation SDK's native ad load callback (the SDK is not served).
 */
public interface GMNativeAdLoadCallback {
    void onAdLoadedFail(AdError adError);
}
