/*
 * Handles a sign-relation task response, such as the one AdRequestCallback requests, by reading
 * the first incentive item's value and pushing it to the coin channel's second reward dialog. It
 * keeps no state, so the one INSTANCE is shared by every request.
 */
package app.coin.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

public final class RewardValueCallback extends Lambda implements Function1 {

    public static final RewardValueCallback INSTANCE = new RewardValueCallback();

    public RewardValueCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((SignRelationTaskBean) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean task) {
        // Stays 0 when the task, its promotion or its incentive list is null, or the list is
        // empty, because getOrNull returns null for index 0 of an empty list instead of throwing.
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
        ChannelRegistry.getCoinChannel().updateSecondRewardDialog(amount);
    }
}
