/*
 * Claim action run by the second reward dialog: it dismisses the sign reward dialog, then requests
 * the sign relation task and hands the result to RelationTaskCallback.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

public final class RewardClaimAction extends Lambda implements Function0 {
    private final SignRewardDialog dialog;
    private final String ecpm;
    private final String ritId;

    @Override
    public Object invoke() {
        claimReward();
        return Unit.INSTANCE;
    }

    public RewardClaimAction(SignRewardDialog dialog, String ecpm, String ritId) {
        super(0);
        this.dialog = dialog;
        this.ecpm = ecpm;
        this.ritId = ritId;
    }

    private final void claimReward() {
        SignRewardDialog.onRewardDismissed(dialog);
        // A null ecpm becomes 0.0 and a null rit id an empty string; a non-numeric ecpm makes
        // parseDouble throw before the request is sent.
        ChannelRegistry.getCoinChannel().requestSignRelationTask(StringCipher.setExtraData(""), this.ecpm != null ? Double.parseDouble(this.ecpm) : 0.0d, this.ritId != null ? this.ritId : "", RelationTaskCallback.INSTANCE);
    }
}
