/*
 * Receives the response of the reward sign-relation request sent by RewardAdLoader and forwards
 * the extracted value to updateSecondRewardDialog. It holds no state, so the one shared INSTANCE
 * serves every request. Its body matches RewardValueCallback line for line.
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

/**
 * 签到任务回调
 * 
 * <p>作用：取任务推广信息中第一项激励内容的数值（取不到时为0），交给金币通道处理。
 * 
 * <p>输入参数：SignRelationTaskBean 任务数据（可为null）
 */
public final class SignRewardCallback extends Lambda implements Function1 {

    public static final SignRewardCallback INSTANCE = new SignRewardCallback();

    public SignRewardCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a SignRelationTaskBean or null; any other type throws
        // ClassCastException before anything reaches the dialog.
        invoke((SignRelationTaskBean) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(SignRelationTaskBean task) {
        // Example: a promotion with an empty incentive list leaves 0, and so does a list whose
        // first item is null.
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
