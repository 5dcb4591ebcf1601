/*
 * A bound function reference that forwards a Dialog to the receiving fragment's
 * showWithdrawLoading. tryWithdraw passes it as the second action of the coin channel's choice
 * dialog.
 */
package app.ui.res.item;

import kotlin.Unit;

import app.startup.init.StringCipher;

import android.app.Dialog;

public final class DialogActionAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
  public DialogActionAdapter(Object receiver) {
    // The receiver must be a ServiceDescriptor, because invoke casts it to one before forwarding.
    super(1, receiver, ServiceDescriptor.class, StringCipher.setExtraData(""), StringCipher.setExtraData(""), 0);
  }

  @Override
  public Object invoke(Object o) {
    invoke((Dialog) o);
    return Unit.INSTANCE;
  }

  public final void invoke(Dialog dialog) {
    ServiceDescriptor.access$showWithdrawLoading((ServiceDescriptor) this.receiver, dialog);
  }
}
