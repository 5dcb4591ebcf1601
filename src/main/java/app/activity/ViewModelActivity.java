package app.activity;

import PPQ66.q9P9q9Q9_2;
import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.pQ_2;

import app.core.service.provider.ServiceFactory;
import app.main.module.home.tabs.TabViewModel;
import app.ui.base.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;

public final class ViewModelActivity extends BaseActivity {
    public final q9P9q9Q9_2 viewModel = new ViewModelLazy<>(
            pQ_2.QP(TabViewModel.class),
            new ViewModelStoreGetter(this),
            new FactoryProducer());

    public ViewModelActivity() {
        // Allocated but never stored.
        new LinkedHashMap<>();
    }

    private final class FactoryProducer extends p9pp_2<ViewModelProvider.Factory>
            implements QP_2<ViewModelProvider.Factory> {

        FactoryProducer() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return ServiceFactory.INSTANCE.createClient(ViewModelActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getViewModel().selectTab(2);
    }

    public final TabViewModel getViewModel() {
        return (TabViewModel) this.viewModel.getValue();
    }

}
