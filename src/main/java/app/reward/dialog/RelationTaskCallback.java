/*
 * Receives the result of a sign relation task request and passes the value of its first incentive
 * item to the coin channel's second reward dialog. Any missing link, such as a null bean, null
 * promotion, null or empty incentive list or null first item, leaves the value at 0. The update
 * call therefore runs on every invocation.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class RelationTaskCallback extends Lambda implements Function1 {
    public static final RelationTaskCallback INSTANCE = new RelationTaskCallback();

    public RelationTaskCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The untyped invoke casts its argument and always returns Unit, as Function1 needs a
        // return value.
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean signRelationTaskBean) {
        ArrayList<IncentContentsItemBean> incentContents;
        int value = 0;
        if (signRelationTaskBean != null) {
            SignPromotionBean promotion = signRelationTaskBean.getPromotion();
            if (promotion != null && (incentContents = promotion.getIncentContents()) != null) {
                // getOrNull returns null for an empty list instead of throwing, so an empty
                // incentive list also yields 0.
                IncentContentsItemBean incentContentsItemBean = (IncentContentsItemBean) CollectionsKt.getOrNull(incentContents, 0);
                if (incentContentsItemBean != null) {
                    value = incentContentsItemBean.getValue();
                }
            }
        }
        ChannelRegistry.getCoinChannel().updateSecondRewardDialog(value);
    }
}
