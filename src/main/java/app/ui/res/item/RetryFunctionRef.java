package app.ui.res.item;

import PPQ66.Q6PqQP.qpp9Q9QPQ.QP_2;
import PPQ66.Q6Q_2;

import app.startup.init.StringCipher;

public final class RetryFunctionRef extends QP_2 implements PPQ66.Q6PqQP.qp6PpQPp.QP_2 {
  public RetryFunctionRef(Object receiver) {
    super(0, receiver, ServiceDescriptor.class, StringCipher.setExtraData(""), StringCipher.setExtraData(""), 0);
  }

  @Override
  public Object invoke() {
    invoke_2();
    return Q6Q_2.QP;
  }

  public final void invoke_2() {
    ServiceDescriptor.refreshAdState$default((ServiceDescriptor) this.receiver, false, 1, null);
  }
}
