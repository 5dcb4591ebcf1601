/*
 * Wraps a no-argument callback as a zero-arity Kotlin lambda that runs it and returns Unit, so
 * RewardAdDialog can pass it to SkipCountdown.
 */
package app.ads.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissListenerAdapter extends Lambda implements Function0 {
    public final Function0<Unit> listener;

    public DismissListenerAdapter(Function0<Unit> callback2) {
        super(0);
        this.listener = callback2;
    }

    @Override
    public Object invoke() {
        this.listener.invoke();
        return Unit.INSTANCE;
    }
}
