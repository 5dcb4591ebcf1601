/*
 * Overrides each rewarded-ad callback with an empty body. RewardAdAdapter installs it as the
 * play-again listener, so replay events reach no event listener.
 */
package app.ads.mediation;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

public final class RewardAdEmptyListener implements GMRewardedAdListener {
    @Override
    public void onRewardClick() {
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
    }

    @Override
    public void onRewardedAdShow() {
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardedAdClosed() {
    }
}
