package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

/**
 * Stand-in for the ad mediation SDK's native-to-banner renderer (the SDK is not served): no default view.
 */
public abstract class GMNativeToBannerListener {

    public View getGMBannerViewFromNativeAd(GMNativeAdInfo nativeAdInfo) {
        return null;
    }
}
