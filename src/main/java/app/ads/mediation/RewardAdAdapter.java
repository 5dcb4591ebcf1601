/*
 * Requests one rewarded video per adapter and forwards its lifecycle to the AdEventListener from
 * getCallbackHolder. load reports onAdRequest and calls RewardAdLoader.load with the slot id and
 * reward amount, using the verified flag to block overlapping requests. Load callbacks clear that
 * flag; a cached video is shown at once as showAd(false), and a load call that finds a ready ad
 * shows it as showAd(true). showAd attaches a listener that reports show, click, close, skip and
 * video events with the ad's ecpm details and the autoPlay value. Closing calls release, which
 * drops the loader so the next load starts fresh.
 */
package app.ads.mediation;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

import app.core.sdk.ads.event.AdEventListener;
import ad.mediation.loader.RewardAdLoader;

public final class RewardAdAdapter extends RewardAdController {
    public RewardAdLoader rewardAd;

    @Override
    public boolean canShow() {
        return rewardAd != null && rewardAd.getRewardAd() != null
                && rewardAd.getRewardAd().isReady();
    }

    @Override
    public void load() {
        final String slotId = getExtraData();
        if (slotId == null) return;

        Activity activity = getActivity();
        if (activity == null) return;

        // A ready ad is shown at once instead of being reloaded; this is the only path that passes
        // true for autoPlay.
        if (rewardAd != null && rewardAd.getRewardAd() != null &&
                rewardAd.getRewardAd().isReady()) {
            showAd(true);
            return;
        } else if (isLoaded() || isVerified()) {
            return;
        } else {
            // The flag is set before the request is made so that calls arriving before any
            // callback stop at the check above; each of the three load callbacks clears it again.
            setVerified(true);

            AdEventListener eventListener = getCallbackHolder();
            if (null != eventListener)
                eventListener.onAdRequest(getUserId(), slotId);
        }

        // One loader serves all loads until release nulls the field. The callbacks call
        // getCallbackHolder at each event, so they use whichever listener is current then.
        if (rewardAd == null) {
            rewardAd = new RewardAdLoader(activity, new GMRewardedAdLoadCallback() {
                @Override
                public void onRewardVideoLoadFail(AdError adError) {
                    // Clearing the flag on failure lets the next load call send a new request.
                    setVerified(false);

                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) eventListener.onAdLoadFailed(adError);
                }

                @Override
                public void onRewardVideoCached() {
                    setVerified(false);
                    // Only the cached callback shows the ad by itself, and it passes false for
                    // autoPlay.
                    if (isSoundEnabled()) showAd(false);
                }

                @Override
                public void onRewardVideoAdLoad() {
                    // This reports the load but does not show the ad; showing waits for the cached
                    // callback or another load call.
                    setVerified(false);
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) eventListener.onAdLoaded();
                }
            });
        }

        rewardAd.load(slotId, getRewardAmount());
    }

    /**
     * Attaches the show listeners to the loaded reward ad and shows it in the current activity.
     */
    public void showAd(final boolean autoPlay) {
        // When isSoundEnabled is false nothing is shown and no event fires; a later load that
        // finds the ad ready reaches this same check.
        if (!isSoundEnabled()) return;

        if (rewardAd != null && rewardAd.getRewardAd() != null) {
            final GMRewardAd ad = rewardAd.getRewardAd();
            // Each call replaces the listener, and the new one captures this ad and this autoPlay
            // value for every event it reports.
            ad.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) {
                        // The ecpm info is read when the event fires; if it is null, the network
                        // name, ecpm, network id and bidding type are all passed as null.
                        final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                        eventListener.onAdShow(autoPlay, ""
                                , normalizeKey(showEcpm != null
                                        ? showEcpm.getAdnName() : null, 4)
                                , mapRewardType(4), null, null,
                                null, showEcpm != null ? showEcpm.getPreEcpm() : null,
                                showEcpm != null ? showEcpm.getAdNetworkRitId() : null,
                                showEcpm != null ? showEcpm.getReqBiddingType() : null);
                    }
                }

                @Override
                public void onRewardClick() {
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) {
                        final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                        // mask 112 leaves the three null arguments to their defaults
                        AdEventListener.reportRewardClick(eventListener, autoPlay, ""
                                , normalizeKey(showEcpm != null
                                        ? showEcpm.getAdnName() : null, 4)
                                , mapRewardType(4), null, null,
                                null, showEcpm != null ? showEcpm.getPreEcpm() : null,
                                showEcpm != null ? showEcpm.getAdNetworkRitId() : null,
                                showEcpm != null ? showEcpm.getReqBiddingType() : null,
                                112, null
                        );
                    }
                }

                @Override
                public void onRewardedAdClosed() {
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) {
                        final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                        eventListener.onAdClosed(autoPlay, ""
                                , normalizeKey(showEcpm != null
                                        ? showEcpm.getAdnName() : null, 4)
                                , mapRewardType(4)
                                , showEcpm != null ? showEcpm.getPreEcpm() : null,
                                showEcpm != null ? showEcpm.getAdNetworkRitId() : null,
                                showEcpm != null ? showEcpm.getReqBiddingType() : null);
                    }
                    // Release follows the close report, so the next load builds a new loader and
                    // sends a new onAdRequest.
                    release();
                }

                @Override
                public void onVideoComplete() {
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) eventListener.onVideoComplete();
                }

                @Override
                public void onVideoError() {
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) eventListener.onVideoError();
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    // Reward verification goes to the controller's notifyRewardEarned rather than
                    // straight to the event listener.
                    notifyRewardEarned(rewardItem);
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) eventListener.onAdShowFailed(adError);
                }

                @Override
                public void onSkippedVideo() {
                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) {
                        final GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                        eventListener.onSkippedVideo(autoPlay, ""
                                , normalizeKey(showEcpm != null
                                        ? showEcpm.getAdnName() : null, 4)
                                , mapRewardType(4)
                                , showEcpm != null ? showEcpm.getPreEcpm() : null,
                                showEcpm != null ? showEcpm.getAdNetworkRitId() : null,
                                showEcpm != null ? showEcpm.getReqBiddingType() : null);
                    }
                }
            });
            // Replay events go to a listener that ignores them, so none are forwarded.
            ad.setRewardPlayAgainListener(new RewardAdEmptyListener());
            // If the ad is not ready or there is no activity, nothing is shown and onAdDisplayed
            // is not reported.
            if (ad.isReady()) {
                Activity activity = getActivity();
                if (activity != null) {
                    ad.showRewardAd(activity);

                    AdEventListener eventListener = getCallbackHolder();
                    if (null != eventListener) {
                        // onAdDisplayed is reported right after showRewardAd returns, separately
                        // from the SDK's later onRewardedAdShow; its values are read through the
                        // rewardAd field, not through the captured ad.
                        eventListener.onAdDisplayed(autoPlay, ""
                                , normalizeKey(rewardAd != null && rewardAd.getRewardAd() != null
                                        && rewardAd.getRewardAd().getShowEcpm() != null
                                        ? rewardAd.getRewardAd().getShowEcpm().getAdnName() : null, 4)
                                , mapRewardType(4)
                                , null, null, null,
                                rewardAd != null && rewardAd.getRewardAd() != null
                                        && rewardAd.getRewardAd().getShowEcpm() != null
                                        ? rewardAd.getRewardAd().getShowEcpm().getPreEcpm() : null,
                                rewardAd != null && rewardAd.getRewardAd() != null
                                        && rewardAd.getRewardAd().getShowEcpm() != null
                                        ? rewardAd.getRewardAd().getShowEcpm().getAdNetworkRitId() : null,
                                rewardAd != null && rewardAd.getRewardAd() != null
                                        && rewardAd.getRewardAd().getShowEcpm() != null
                                        ? rewardAd.getRewardAd().getShowEcpm().getReqBiddingType() : null
                        );
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
        if (rewardAd != null) rewardAd.release();
        // Nulling the field makes the next load build a new RewardAdLoader.
        rewardAd = null;
    }
}
