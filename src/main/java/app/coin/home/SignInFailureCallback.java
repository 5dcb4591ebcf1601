/*
 * Handles the sign-relation response for the branch where clickBtn exceeds the sign day count. It
 * first records clickBtn as the fragment's task count and marks the task done. Then it extracts
 * the first incentive value, logs an event, shows the value in the second reward dialog and calls
 * prepareFly with three cached views. Apart from those first two steps it matches
 * SignInSuccessCallback.
 */
package app.coin.home;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

public final class SignInFailureCallback extends Lambda implements Function1 {

    public final CoinHomeFragment fragment;
    public final IntRef clickBtn;

    public SignInFailureCallback(CoinHomeFragment fragment, IntRef clickBtn) {
        super(1);
        this.fragment = fragment;
        this.clickBtn = clickBtn;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SignRelationTaskBean) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean task) {
        // These run before the response is inspected, so the count and done flag are set even when
        // task is null.
        CoinHomeFragment.access$updateTaskCount(fragment, clickBtn.element);
        CoinHomeFragment.access$setTaskDone(fragment, true);
        // 0 unless the task, promotion, list and first item all exist; an empty list also gives 0.
        int amount = 0;
        if (task != null) {
            SignPromotionBean promotion = task.getPromotion();
            if (promotion != null) {
                java.util.ArrayList<IncentContentsItemBean> items = promotion.getIncentContents();
                if (items != null) {
                    IncentContentsItemBean item = CollectionsKt.getOrNull(items, 0);
                    if (item != null) {
                        amount = item.getValue();
                    }
                }
            }
        }
        EventLogger.logEvent(
            StringCipher.setExtraData(""),
            null, null, null, null, null, null, null, null, null, null, 2046, null
        );
        ChannelRegistry.getCoinChannel().updateSecondRewardDialog(amount);
        // The casts accept whatever findCachedView returns, so a missing view reaches prepareFly
        // as null, unlike ViewUpdateCallback, which skips the call when the first view is absent.
        CoinHomeFragment.access$prepareFly(
            fragment,
            (ImageView) fragment.findCachedView(ViewIds.statusBar),
            (TextView) fragment.findCachedView(ViewIds.chipGroup),
            (ConstraintLayout) fragment.findCachedView(ViewIds.ratingBar)
        );
    }
}
