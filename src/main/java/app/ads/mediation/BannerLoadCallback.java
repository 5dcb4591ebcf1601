/*
 * Receives the banner loader's load results for one container and one BannerAdAdapter. On success
 * it tells the adapter's event listener, then, only when isSoundEnabled is true, swaps the banner
 * view into the container. On failure it just empties the container and tells no listener.
 */
package app.ads.mediation;

import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

import app.core.sdk.ads.event.AdEventListener;

public final class BannerLoadCallback implements GMBannerAdLoadCallback {
    public final ViewGroup container;
    public final BannerAdAdapter bannerAdAdapter;

    public BannerLoadCallback(ViewGroup container,
                              BannerAdAdapter adapter) {
        this.container = container;
        bannerAdAdapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        AdEventListener eventListener = bannerAdAdapter.getCallbackHolder();
        if (null != eventListener) eventListener.onAdLoaded();

        if (bannerAdAdapter.isSoundEnabled()) {
            // Clearing first keeps at most one banner in the container after each successful load.
            container.removeAllViews();
            // The view is reached through the adapter's bannerAd field; load assigns that field
            // before calling bannerAd.load, so it is set when this callback runs.
            container.addView(bannerAdAdapter.bannerAd.getBannerAd().getBannerView());
        }
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        container.removeAllViews();
    }
}
