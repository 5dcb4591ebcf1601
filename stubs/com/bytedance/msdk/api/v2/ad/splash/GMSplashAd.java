package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * Stand-in for the ad mediation SDK's splash ad (the SDK is not served): loads report no ad, nothing shows.
 */
public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener splashListener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        splashListener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        reportNoAd(callback == null ? null : callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
    }
}
