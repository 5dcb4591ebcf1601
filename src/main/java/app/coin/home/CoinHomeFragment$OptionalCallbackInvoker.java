/*
 * Wraps an optional follow-up callback so it can be passed where a non-null Function0 is required.
 */
package app.coin.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$OptionalCallbackInvoker extends Lambda implements Function0 {
    public final Function0<Unit> $onNext;

    public CoinHomeFragment$OptionalCallbackInvoker(Function0<Unit> function0) {
        super(0);
        this.$onNext = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        Function0<Unit> function0 = this.$onNext;
        // A null onNext makes invoking this a no-op instead of a NullPointerException.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
