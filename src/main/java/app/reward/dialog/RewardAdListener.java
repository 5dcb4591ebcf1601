/*
 * Hooks passed to the dialog launcher while a reward ad runs, each steering the SignRewardDialog
 * it was built for. The resume and save hooks dismiss that dialog. The recycle hook reloads the
 * dialog's ad view and dismisses it only when no luck card follows. The pair hook may open a
 * second reward dialog, whose RewardClaimAction later dismisses the dialog and requests the
 * relation task.
 */
package app.reward.dialog;

import app.analytics2.ChannelRegistry;
import app.coin.withdraw.ad.AdPositionType;
import app.stub.NoopHooks;

import android.app.Activity;

import com.weldeza.bridge.coin.ICoinChannel;

public final class RewardAdListener extends NoopHooks {
    private final boolean showLuckCard;
    private final SignRewardDialog dialog;

    public RewardAdListener(boolean showLuckCard, SignRewardDialog dialog) {
        this.showLuckCard = showLuckCard;
        this.dialog = dialog;
    }

    @Override
    public void onResumeStub() {
        super.onResumeStub();
        SignRewardDialog.onRewardDismissed(dialog);
    }

    @Override
    public void onSaveStub() {
        super.onSaveStub();
        SignRewardDialog.onRewardDismissed(dialog);
    }

    @Override
    public void onRestartStub() {
        super.onRestartStub();
    }

    @Override
    public void onPairStub(String id, String tag) {
        super.onPairStub(id, tag);

        // The second dialog opens only for a luck-card flow whose context is a live Activity,
        // neither destroyed nor finishing; the ad view is released in every case.
        if (this.showLuckCard
                && (SignRewardDialog.getContext(dialog) instanceof Activity && !((Activity) SignRewardDialog.getContext(dialog)).isDestroyed() && !((Activity) SignRewardDialog.getContext(dialog)).isFinishing())) {
            ICoinChannel.DefaultImpls.showSecondRewardDialog$default(ChannelRegistry.getCoinChannel(), SignRewardDialog.getContext(dialog), AdPositionType.LUCK_CARD, null, new RewardClaimAction(dialog, id, tag), null, 20, null);
        }
        SignRewardDialog.releaseAdViewOf(dialog);
    }

    @Override
    public void onRecycleStub() {
        super.onRecycleStub();
        if (!this.showLuckCard) {
            SignRewardDialog.onRewardDismissed(dialog);
        }
        SignRewardDialog.loadAdViewOf(dialog);
    }
}
