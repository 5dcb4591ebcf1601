package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the ad mediation SDK's full-screen video load callback (the SDK is not served).
 */
public interface GMFullVideoAdLoadCallback {
    void onFullVideoLoadFail(AdError adError);
}
