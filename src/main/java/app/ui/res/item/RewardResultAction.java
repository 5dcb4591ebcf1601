package app.ui.res.item;

import PPQ66.Q6PqQP.qpp9Q9QPQ.pPPPQ_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.qq96_2;
import PPQ66.Q6Q_2;

public final class RewardResultAction extends PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2 implements PPQ66.Q6PqQP.qp6PpQPp.PP99qppQ_2 {
  public final pPPPQ_2 $ecpm;
  public final qq96_2<String> $ritId;

  public RewardResultAction(pPPPQ_2 ecpm, qq96_2<String> ritId) {
    super(2);
    this.$ecpm = ecpm;
    this.$ritId = ritId;
  }

  @Override
  public Object invoke(Object o, Object o1) {
    invoke(((Number) o).doubleValue(), (String) o1);
    return Q6Q_2.QP;
  }

  public final void invoke(double result, String ritIdx) {
    this.$ecpm.element = result;
    this.$ritId.element = ritIdx;
  }
}
