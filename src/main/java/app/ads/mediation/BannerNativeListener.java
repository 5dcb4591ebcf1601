package app.ads.mediation;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.banner.GMNativeAdInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;

/**
 * Renders native ads as banners using the SDK's default view.
 */
public final class BannerNativeListener extends GMNativeToBannerListener {

    @Override
    public View getGMBannerViewFromNativeAd(GMNativeAdInfo nativeAdInfo) {
        View bannerView = super.getGMBannerViewFromNativeAd(nativeAdInfo);
        return bannerView;
    }

}
