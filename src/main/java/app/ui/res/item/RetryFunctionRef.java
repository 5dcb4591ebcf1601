/*
 * A bound reference that calls the receiving fragment's refreshAdState through the
 * default-argument helper. Mask 1 forces hasCoin to false, so an interstitial is shown whenever an
 * activity is attached.
 */
package app.ui.res.item;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.Unit;

import app.startup.init.StringCipher;

public final class RetryFunctionRef extends AdaptedFunctionReference implements kotlin.jvm.functions.Function0 {
  public RetryFunctionRef(Object receiver) {
    super(0, receiver, ServiceDescriptor.class, StringCipher.setExtraData(""), StringCipher.setExtraData(""), 0);
  }

  @Override
  public Object invoke() {
    invoke_2();
    return Unit.INSTANCE;
  }

  public final void invoke_2() {
    ServiceDescriptor.refreshAdState$default((ServiceDescriptor) this.receiver, false, 1, null);
  }
}
