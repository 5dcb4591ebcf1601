package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Stand-in for the ad mediation SDK's full-screen video ad (the SDK is not served): loads report no ad.
 */
public class GMFullVideoAd extends GMBaseAd {

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        reportNoAd(callback == null ? null : callback::onFullVideoLoadFail);
    }
}
