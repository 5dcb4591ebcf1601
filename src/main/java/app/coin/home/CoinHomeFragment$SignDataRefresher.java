/*
 * Result callback that forwards a loaded sign-relation task, possibly null, straight to the
 * fragment's onSignRelationLoaded, without touching AppPrefs.
 */
package app.coin.home;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$SignDataRefresher extends Lambda implements Function1 {
    public final CoinHomeFragment this$0;

    public CoinHomeFragment$SignDataRefresher(CoinHomeFragment coinHomeFragment) {
        super(1);
        this.this$0 = coinHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean obj) {
        // The bean is passed unchecked, so null handling is left to onSignRelationLoaded.
        CoinHomeFragment.access$onSignRelationLoaded(this.this$0, obj);
    }
}
