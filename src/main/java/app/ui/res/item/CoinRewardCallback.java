package app.ui.res.item;

import PPQ66.Q6Q_2;
import PPQ66.pQ.pQ_2;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class CoinRewardCallback extends PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2 implements PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2 {
  public static final CoinRewardCallback INSTANCE = new CoinRewardCallback();

  public CoinRewardCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    invoke((SignRelationTaskBean) o);
    return Q6Q_2.QP;
  }

  public final void invoke(SignRelationTaskBean data) {
    int coins = 0;
    if (data != null) {
      SignPromotionBean promotion = data.getPromotion();
      if (promotion != null) {
        ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
        if (incentContents != null) {
          IncentContentsItemBean first = pQ_2.Q6(incentContents, 0);
          if (first != null) {
            coins = first.getValue();
          }
        }
      }
    }

    ChannelRegistry.getCoinChannel().setSignCoins(coins);
  }
}
