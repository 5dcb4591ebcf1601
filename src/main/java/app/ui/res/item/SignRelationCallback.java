/*
 * Turns a sign-relation task reply into a coin count: the value of the first incentive content
 * item. It passes that count to the coin channel's second-reward dialog. CoinRewardAction uses the
 * shared INSTANCE as its reply handler.
 */
package app.ui.res.item;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.analytics2.ChannelRegistry;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

public final class SignRelationCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final SignRelationCallback INSTANCE = new SignRelationCallback();

  public SignRelationCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    invoke((SignRelationTaskBean) o);
    return Unit.INSTANCE;
  }

  public final void invoke(SignRelationTaskBean data) {
    // The count stays 0 when the reply, its promotion, its item list or the first item is missing.
    // For example, a null promotion skips straight to the update with 0 instead of throwing.
    int coins = 0;
    if (data != null) {
      SignPromotionBean promotion = data.getPromotion();
      if (promotion != null) {
        ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
        if (incentContents != null) {
          IncentContentsItemBean first = CollectionsKt.getOrNull(incentContents, 0);
          if (first != null) {
            coins = first.getValue();
          }
        }
      }
    }

    ChannelRegistry.getCoinChannel().updateSecondRewardDialog(coins);
  }
}
