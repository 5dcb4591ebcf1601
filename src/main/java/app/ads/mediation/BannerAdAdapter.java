/*
 * Loads a banner ad for the slot id returned by getExtraData and shows it in the ViewGroup
 * returned by getContainer. A BannerAdLoader is built on the first usable load and then reused. It
 * gets three helpers: a BannerLoadCallback that puts the view into the container, a show listener
 * whose close handler destroys the SDK banner, and a BannerNativeListener for native-to-banner
 * rendering. Both canShow and load's early return test the same readiness, so load does nothing
 * while a ready banner is held.
 */
package app.ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;

import ad.mediation.loader.BannerAdLoader;

public final class BannerAdAdapter extends RewardAdController {
    public BannerAdLoader bannerAd;

    @Override
    public boolean canShow() {
        // True only when the loader exists, it holds an SDK banner, and the SDK reports that
        // banner ready.
        return bannerAd != null && bannerAd.getBannerAd() != null
                && bannerAd.getBannerAd().isReady();
    }

    @Override
    public void load() {
        // A ready banner is kept rather than reloaded, so calling load repeatedly does not replace
        // a banner that is already in place.
        if (bannerAd != null && bannerAd.getBannerAd() != null &&
                bannerAd.getBannerAd().isReady()) return;

        // The slot id, activity and container are all required; if any is null, load returns
        // without telling any listener.
        final String slotId = getExtraData();
        if (slotId == null) return;

        Activity activity = getActivity();
        if (activity == null) return;

        ViewGroup container = getContainer();
        if (container == null) return;

        // The callback keeps this first container for good, so later loads add the banner there
        // even if getContainer returns a different view.
        if (bannerAd == null) {
            bannerAd = new BannerAdLoader(activity, new BannerLoadCallback(container, this), new GMBannerAdListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShowFail(AdError adError) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClosed() {
                    if (bannerAd != null && bannerAd.getBannerAd() != null) {
                        final GMAdEcpmInfo showEcpm = bannerAd.getBannerAd().getShowEcpm();
                        if (showEcpm != null) showEcpm.getPreEcpm();
                    }
                    if (bannerAd != null && bannerAd.getBannerAd() != null) {
                        final GMAdEcpmInfo showEcpm = bannerAd.getBannerAd().getShowEcpm();
                        if (showEcpm != null) showEcpm.getAdNetworkRitId();
                    }
                    // Destroying the SDK banner on close happens here, inside the listener, not in
                    // release.
                    if (bannerAd != null && bannerAd.getBannerAd() != null)
                        bannerAd.getBannerAd().destroy();
                }
            }, new BannerNativeListener());
        }
        // Runs on every load that passes the checks, whether the loader was just built or already
        // existed.
        bannerAd.load(slotId);
    }

    @Override
    public void release() {
        super.release();

        // The field is not cleared here, so a later load reuses this same loader object.
        if (bannerAd != null) bannerAd.release();
    }
}
