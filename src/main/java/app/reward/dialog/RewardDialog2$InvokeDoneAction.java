/*
 * Wraps a no-argument callback so the countdown timer can use it as its finish action; each
 * invoke() runs the stored listener once and returns Unit.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardDialog2$InvokeDoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $doneListener;

    public RewardDialog2$InvokeDoneAction(Function0<Unit> callback2) {
        super(0);
        this.$doneListener = callback2;
    }

    @Override
    public Unit invoke() {
        invokeDone();
        return Unit.INSTANCE;
    }

    public final void invokeDone() {
        this.$doneListener.invoke();
    }
}
