package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Stand-in for the ad mediation SDK's banner ad (the SDK is not served): loads report no ad.
 */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener bannerListener;
    private GMNativeToBannerListener nativeToBannerListener;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        bannerListener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
        nativeToBannerListener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        reportNoAd(callback == null ? null : callback::onAdFailedToLoad);
    }

    /** No banner is ever loaded here, so there is no view to show. */
    public View getBannerView() {
        return null;
    }
}
