package app.ui.res.item;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProducer extends PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2<Fragment> implements QP_2<Fragment> {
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
