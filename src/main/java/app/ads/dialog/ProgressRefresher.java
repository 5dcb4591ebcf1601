/*
 * Zero-arity Kotlin lambda that recomputes the progress bar and counter of the RewardAdDialog it
 * holds; the dialog hands it to the action sheet launcher.
 */
package app.ads.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressRefresher extends Lambda implements Function0 {
    public final RewardAdDialog dialog;

    public ProgressRefresher(RewardAdDialog rewardAdDialog) {
        super(0);
        this.dialog = rewardAdDialog;
    }

    @Override
    public Object invoke() {
        RewardAdDialog.refreshProgress(this.dialog);
        return Unit.INSTANCE;
    }
}
