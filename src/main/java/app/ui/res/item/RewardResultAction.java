/*
 * A two-argument callback that records an eCPM and rit id into references it shares with
 * CoinRewardAction. Recording them here lets that action send the latest result later.
 */
package app.ui.res.item;

import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class RewardResultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final DoubleRef $ecpm;
  public final ObjectRef<String> $ritId;

  public RewardResultAction(DoubleRef ecpm, ObjectRef<String> ritId) {
    super(2);
    this.$ecpm = ecpm;
    this.$ritId = ritId;
  }

  @Override
  public Object invoke(Object o, Object o1) {
    // The first argument may be any Number and is converted to double; an argument that is not a
    // Number fails the cast.
    invoke(((Number) o).doubleValue(), (String) o1);
    return Unit.INSTANCE;
  }

  public final void invoke(double result, String ritIdx) {
    this.$ecpm.element = result;
    this.$ritId.element = ritIdx;
  }
}
