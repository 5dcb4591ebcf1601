/*
 * Calls the fragment's prepareFly with three cached views, but only when the view cached under
 * ViewIds.statusBar is present; the other two are passed even if their lookups return null.
 */
package app.coin.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewUpdateCallback extends Lambda implements Function0 {

    public final CoinHomeFragment fragment;

    public ViewUpdateCallback(CoinHomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
        // Lookups happen at invoke time, so the outcome depends on the fragment's views existing
        // then, not when this object was built.
        ImageView shortcut = (ImageView) fragment.findCachedView(ViewIds.statusBar);
        if (shortcut != null) {
            CoinHomeFragment.access$prepareFly(
                fragment,
                shortcut,
                (TextView) fragment.findCachedView(ViewIds.chipGroup),
                (ConstraintLayout) fragment.findCachedView(ViewIds.ratingBar)
            );
        }
    }
}
