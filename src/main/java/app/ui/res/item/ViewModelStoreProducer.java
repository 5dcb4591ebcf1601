package app.ui.res.item;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProducer extends PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2<ViewModelStore> implements QP_2<ViewModelStore> {
  public final QP_2 $ownerProducer;

  public ViewModelStoreProducer(QP_2 $ownerProducer) {
    super(0);
    this.$ownerProducer = $ownerProducer;
  }

  @Override
  public final ViewModelStore invoke() {
    return ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
  }
}
