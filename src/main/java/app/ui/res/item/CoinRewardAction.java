/*
 * A no-argument callback that sends the eCPM and rit id held in two shared references to the coin
 * channel's sign-relation task request. SignRelationCallback handles the reply.
 */
package app.ui.res.item;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

import app.analytics2.ChannelRegistry;
import app.startup.init.StringCipher;

public final class CoinRewardAction extends kotlin.jvm.internal.Lambda implements Function0 {
  /**
   * RewardResultAction writes these references. They are read only when invoke_2 runs, so the
   * values it sees are whatever was written last.
   */
  public final DoubleRef $ecpm;
  public final ObjectRef<String> $ritId;

  public CoinRewardAction(DoubleRef ecpm, ObjectRef<String> ritId) {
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
    ChannelRegistry.getCoinChannel().requestSignRelationTask(StringCipher.setExtraData(""), this.$ecpm.element, this.$ritId.element, SignRelationCallback.INSTANCE);
  }
}
