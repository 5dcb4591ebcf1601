/*
 * Shared stateless callback that reads a reward value from a loaded sign-relation task and sends
 * it to the coin channel's second reward dialog. The value comes from the first item of the
 * promotion's incentContents list. Any missing link in that chain falls back to 0.
 */
package app.coin.home;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$ClaimRewardAction$ClaimRewardValue extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the lambda captures no state.
     */
    public static final CoinHomeFragment$ClaimRewardAction$ClaimRewardValue INSTANCE = new CoinHomeFragment$ClaimRewardAction$ClaimRewardValue();

    public CoinHomeFragment$ClaimRewardAction$ClaimRewardValue() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean obj) {
        int i = 0;
        if (obj != null) {
            SignPromotionBean promotion = obj.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    // getOrNull returns null for an empty list instead of throwing, so an empty
                    // incentContents list also yields 0.
                    IncentContentsItemBean item = CollectionsKt.getOrNull(incentContents, 0);
                    if (item != null) {
                        i = item.getValue();
                    }
                }
            }
        }
        // The dialog is updated on every result, even with 0. For example, a null bean leads to
        // updateSecondRewardDialog(0).
        ChannelRegistry.getCoinChannel().updateSecondRewardDialog(i);
    }
}
