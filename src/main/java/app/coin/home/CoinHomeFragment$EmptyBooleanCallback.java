/*
 * Shared no-op callback for a Boolean result, for callers that need a listener but ignore the
 * value.
 */
package app.coin.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$EmptyBooleanCallback extends Lambda implements Function1 {
    public static final CoinHomeFragment$EmptyBooleanCallback INSTANCE = new CoinHomeFragment$EmptyBooleanCallback();

    public CoinHomeFragment$EmptyBooleanCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Still unboxes the argument, so a null argument throws even though the value is then
        // discarded.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
    }
}
