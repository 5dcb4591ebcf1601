/*
 * Returns the ViewModel store of whatever owner the wrapped producer yields. With
 * FragmentOwnerProducer that owner is the fragment itself, so the view model lives as long as the
 * fragment.
 */
package app.ui.res.item;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProducer extends kotlin.jvm.internal.Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Function0 $ownerProducer;

  public ViewModelStoreProducer(Function0 $ownerProducer) {
    super(0);
    this.$ownerProducer = $ownerProducer;
  }

  @Override
  public final ViewModelStore invoke() {
    // The producer is called on every invoke, and its result must be a ViewModelStoreOwner or the
    // cast fails.
    return ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
  }
}
