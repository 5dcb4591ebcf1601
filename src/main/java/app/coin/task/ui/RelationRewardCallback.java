/*
 * Receives the result of a sign relation task request and passes the value of the promotion's
 * first incentive content to the coin channel's second reward dialog. When the bean, its
 * promotion, the content list or its first item is missing, it passes 0 instead.
 */
package app.coin.task.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

/**
 * Hands the value of the first incentive content of a sign relation task to the coin channel.
 */
public final class RelationRewardCallback extends Lambda implements Function1 {

    /**
     * Holds no state, so one shared instance serves every request as its callback.
     */
    public static final RelationRewardCallback INSTANCE = new RelationRewardCallback();

    public RelationRewardCallback() {
        // Declares an arity of one argument for the Kotlin function type.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-null argument that is not a SignRelationTaskBean makes this cast throw
        // ClassCastException.
        invoke((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean signRelationTaskBean) {
        ArrayList<IncentContentsItemBean> incentContents;
        IncentContentsItemBean firstContent;
        SignPromotionBean promotion = signRelationTaskBean != null ? signRelationTaskBean.getPromotion() : null;
        int i = 0;
        // getOrNull keeps an empty content list from throwing; it yields null, which leaves the
        // value at 0.
        if (promotion != null && (incentContents = promotion.getIncentContents()) != null && (firstContent = CollectionsKt.getOrNull(incentContents, 0)) != null) {
            i = firstContent.getValue();
        }
        ICoinChannel coinChannel = ChannelRegistry.getCoinChannel();
        coinChannel.updateSecondRewardDialog(i);
    }
}
