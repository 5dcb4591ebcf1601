/*
 * A no-argument callback attached to the second-reward dialog. It parses the stored eCPM string
 * and sends it with the rit id to the coin channel's sign-relation request, and CoinRewardCallback
 * handles the reply.
 */
package app.ui.res.item;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

import com.weldeza.bridge.coin.ICoinChannel;

public final class WatchVideoAction extends kotlin.jvm.internal.Lambda implements Function0 {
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
    return Unit.INSTANCE;
  }

  public final void invoke_2() {
    ICoinChannel channel = ChannelRegistry.getCoinChannel();
    String eventKey = StringCipher.setExtraData("");
    String ecpm = this.$ecpm;
    // A null eCPM becomes 0.0 and a null rit id becomes an empty string. An eCPM string that is
    // not numeric makes parseDouble throw NumberFormatException.
    double ecpmValue = ecpm != null ? Double.parseDouble(ecpm) : 0.0;
    String ritId = this.$ritId;
    channel.requestSignRelationTask(eventKey, ecpmValue, ritId == null ? "" : ritId, CoinRewardCallback.INSTANCE);
  }
}
