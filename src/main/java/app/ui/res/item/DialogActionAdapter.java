package app.ui.res.item;

import PPQ66.Q6Q_2;

import app.startup.init.StringCipher;

import android.app.Dialog;

public final class DialogActionAdapter extends PPQ66.Q6PqQP.qpp9Q9QPQ.qqpQp_2 implements PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2 {
  public DialogActionAdapter(Object receiver) {
    super(1, receiver, ServiceDescriptor.class, StringCipher.setExtraData(""), StringCipher.setExtraData(""), 0);
  }

  @Override
  public Object invoke(Object o) {
    invoke((Dialog) o);
    return Q6Q_2.QP;
  }

  public final void invoke(Dialog dialog) {
    ServiceDescriptor.access$showWithdrawLoading((ServiceDescriptor) this.receiver, dialog);
  }
}
