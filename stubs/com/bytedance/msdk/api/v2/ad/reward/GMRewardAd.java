package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Stand-in for the ad mediation SDK's reward video ad (the SDK is not served): loads report no ad, nothing shows.
 */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener rewardAdListener;
    private GMRewardedAdListener rewardPlayAgainListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        reportNoAd(callback == null ? null : callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        rewardAdListener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
        rewardPlayAgainListener = listener;
    }

    public void showRewardAd(Activity activity) {
    }
}
