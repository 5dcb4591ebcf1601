/*
 * Takes the reply to the sign relation task request and pushes the value of its first incentive
 * item into the second reward dialog. It falls back to 0 when any level of the reply is missing. A
 * single stateless INSTANCE is shared by every EcpmReportAction.
 */
package phrase.ui;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RelationTaskCallback extends Lambda implements Function1 {

    public static final RelationTaskCallback INSTANCE = new RelationTaskCallback();

    public RelationTaskCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((SignRelationTaskBean) value);
        return Unit.INSTANCE;
    }

    /**
     * Example: a promotion with an empty incentive list makes getOrNull return null, so the dialog
     * is updated with 0. A list whose first item has value 20 updates it with 20.
     */
    public final void invoke(SignRelationTaskBean bean) {
        int incentValue = 0;
        SignPromotionBean promotion;
        if (bean != null) {
            promotion = bean.getPromotion();
        } else {
            promotion = null;
        }

        if (promotion != null) {
            ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
            if (incentContents != null) {
                IncentContentsItemBean firstItem = CollectionsKt.getOrNull(incentContents, 0);
                if (firstItem != null) {
                    incentValue = firstItem.getValue();
                }
            }
        }

        ChannelRegistry.getCoinChannel().updateSecondRewardDialog(incentValue);
    }
}
