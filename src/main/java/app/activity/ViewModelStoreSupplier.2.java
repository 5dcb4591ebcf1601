package app.activity;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;

import app.startup.init.StringCipher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends p9pp_2<ViewModelStore> implements QP_2<ViewModelStore> {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        p696qPP_2.QP(viewModelStore, StringCipher.setExtraData(""));
        return viewModelStore;
    }
}
