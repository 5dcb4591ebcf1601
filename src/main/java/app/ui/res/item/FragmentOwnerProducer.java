/*
 * Supplies the fragment it was built with as the view-model owner. ViewModelStoreProducer calls it
 * to reach that fragment's ViewModel store.
 */
package app.ui.res.item;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProducer extends kotlin.jvm.internal.Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment $this_viewModels;

  public FragmentOwnerProducer(Fragment $this_viewModels) {
    super(0);
    this.$this_viewModels = $this_viewModels;
  }

  @Override
  public final Fragment invoke() {
    return this.$this_viewModels;
  }
}
