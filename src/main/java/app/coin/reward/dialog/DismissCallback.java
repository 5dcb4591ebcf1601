/*
 * Wraps an optional no-argument listener as the Function0 that SevenDayRewardDialog hands to
 * SkipCountdown. Invoking it calls the listener if one was given and otherwise does nothing.
 */
package app.coin.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> $dismissListener;

    public DismissCallback(Function0<Unit> dismissListener) {
        super(0);
        this.$dismissListener = dismissListener;
    }

    @Override
    public Unit invoke() {
        invokeListener();
        return Unit.INSTANCE;
    }

    public final void invokeListener() {
        Function0<Unit> listener = this.$dismissListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
