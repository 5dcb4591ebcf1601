package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Stand-in for the ad mediation SDK's interstitial ad (the SDK is not served): loads report no ad.
 */
public class GMInterstitialAd extends GMBaseAd {

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        reportNoAd(callback == null ? null : callback::onInterstitialLoadFail);
    }
}
