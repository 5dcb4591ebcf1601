/*
 * Shared no-op zero-argument callback. Invoking it only returns Unit.
 */
package app.coin.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$EmptyCallback extends Lambda implements Function0 {
    /**
     * It captures nothing, so a single instance serves all callers.
     */
    public static final CoinHomeFragment$EmptyCallback INSTANCE = new CoinHomeFragment$EmptyCallback();

    public CoinHomeFragment$EmptyCallback() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
    }
}
