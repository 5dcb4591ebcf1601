/*
 * Callback bound to one RewardDialog2 that calls updateCountdown(0) when invoked; the dialog uses
 * it as the end action of its number animation, so a fixed 0 replaces the animated number.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardDialog2$ResetCountdownAction extends Lambda<Unit> implements Function0<Unit> {
    public final RewardDialog2 $dialog;

    public RewardDialog2$ResetCountdownAction(RewardDialog2 rewardDialog2) {
        super(0);
        this.$dialog = rewardDialog2;
    }

    @Override
    public Unit invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        this.$dialog.updateCountdown(0);
    }
}
