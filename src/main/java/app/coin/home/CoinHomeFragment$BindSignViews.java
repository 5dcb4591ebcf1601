/*
 * Deferred action that, when invoked, looks up three cached views of the owning CoinHomeFragment
 * and passes them to its prepareFly routine. It does nothing when the first view cannot be found.
 */
package app.coin.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$BindSignViews extends Lambda implements Function0 {
    public final CoinHomeFragment this$0;

    public CoinHomeFragment$BindSignViews(CoinHomeFragment coinHomeFragment) {
        super(0);
        this.this$0 = coinHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        ImageView imageView = (ImageView) this.this$0.findCachedView(ViewIds.statusBar);
        // Only the ImageView is null-checked. The TextView and ConstraintLayout lookups are passed
        // on exactly as returned, and either may be null.
        if (imageView != null) {
            CoinHomeFragment coinHomeFragment = this.this$0;
            CoinHomeFragment.access$prepareFly(coinHomeFragment, imageView, (TextView) coinHomeFragment.findCachedView(ViewIds.chipGroup), (ConstraintLayout) coinHomeFragment.findCachedView(ViewIds.ratingBar));
        }
    }
}
