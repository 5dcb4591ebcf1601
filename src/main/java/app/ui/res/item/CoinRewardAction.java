package app.ui.res.item;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.pPPPQ_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.qq96_2;
import PPQ66.Q6Q_2;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

public final class CoinRewardAction extends PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2 implements QP_2 {
  public final pPPPQ_2 $ecpm;
  public final qq96_2<String> $ritId;

  public CoinRewardAction(pPPPQ_2 ecpm, qq96_2<String> ritId) {
    super(0);
    this.$ecpm = ecpm;
    this.$ritId = ritId;
  }

  @Override
  public Object invoke() {
    invoke_2();
    return Q6Q_2.QP;
  }

  public final void invoke_2() {
    ChannelRegistry.getCoinChannel().reportEcpmCoin(StringCipher.setExtraData(""), this.$ecpm.element, this.$ritId.element, SignRelationCallback.INSTANCE);
  }
}
