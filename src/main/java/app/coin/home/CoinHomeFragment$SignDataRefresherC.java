/*
 * Result callback that marks the sign in AppPrefs and then forwards the task to the fragment's
 * onSignRelationLoaded. Unlike SignRefreshListener, it never calls syncSign.
 */
package app.coin.home;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$SignDataRefresherC extends Lambda implements Function1 {
    public final CoinHomeFragment this$0;

    public CoinHomeFragment$SignDataRefresherC(CoinHomeFragment coinHomeFragment) {
        super(1);
        this.this$0 = coinHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean obj) {
        // The sign is marked before forwarding, so onSignRelationLoaded runs with the sign already
        // recorded.
        AppPrefs.prefsEditor.markSigned();
        CoinHomeFragment.access$onSignRelationLoaded(this.this$0, obj);
    }
}
