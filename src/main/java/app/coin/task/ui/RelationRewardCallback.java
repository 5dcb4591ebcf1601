package app.coin.task.ui;

import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;
import PPQ66.Q6Q_2;
import PPQ66.pQ.pQ_2;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

/**
 * Hands the value of the first incentive content of a sign relation task to the coin channel.
 */
public final class RelationRewardCallback extends p9pp_2 implements qqpQp_2 {

    public static final RelationRewardCallback INSTANCE = new RelationRewardCallback();

    public RelationRewardCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SignRelationTaskBean) obj);
        return Q6Q_2.QP;
    }

    public final void invoke(SignRelationTaskBean signRelationTaskBean) {
        ArrayList<IncentContentsItemBean> incentContents;
        IncentContentsItemBean firstContent;
        SignPromotionBean promotion = signRelationTaskBean != null ? signRelationTaskBean.getPromotion() : null;
        int i = 0;
        if (promotion != null && (incentContents = promotion.getIncentContents()) != null && (firstContent = pQ_2.Q6(incentContents, 0)) != null) {
            i = firstContent.getValue();
        }
        ICoinChannel coinChannel = ChannelRegistry.getCoinChannel();
        coinChannel.setRewardValue(i);
    }
}
