package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Stand-in for the ad mediation SDK's full-screen interstitial ad (the SDK is not served): loads report no ad.
 */
public class GMInterstitialFullAd extends GMBaseAd {

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        reportNoAd(callback == null ? null : callback::onInterstitialFullLoadFail);
    }
}
