package app.ui.res.item;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6Q_2;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.ICoinChannel;

public final class WatchVideoAction extends PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2 implements QP_2 {
  public final String $ecpm;
  public final String $ritId;

  public WatchVideoAction(String ecpm, String ritId) {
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
    ICoinChannel channel = ChannelRegistry.getCoinChannel();
    String eventKey = StringCipher.setExtraData("");
    String ecpm = this.$ecpm;
    double ecpmValue = ecpm != null ? Double.parseDouble(ecpm) : 0.0;
    String ritId = this.$ritId;
    channel.reportEcpmCoin(eventKey, ecpmValue, ritId == null ? "" : ritId, CoinRewardCallback.INSTANCE);
  }
}
