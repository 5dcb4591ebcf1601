package app.activity;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.pQ_2;
import PPQ66.Q6Q_2;
import PPQ66.q9P9q9Q9_2;

import app.core.service.provider.ServiceFactory;
import app.core.lifecycle.observe.StateBinder;
import app.ui.base.BaseActivity;
import app.startup.init.StringCipher;
import app.ui.res2.ItemIds;
import app.ui.res2.ViewIds;
import app.withdraw.ui.WithdrawDetailAdapter;
import app.withdraw.ui.WithdrawDetailState;
import app.core.ui.wallet.withdraw.WithdrawViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/LIiIl1im/WithdrawActivity")
public final class WithdrawActivity extends BaseActivity {

    public final q9P9q9Q9_2 viewModel$delegate;
    public Map<Integer, View> viewCache;
    public WithdrawDetailAdapter adapter;

    public WithdrawActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        final class FactoryProducer extends p9pp_2<ViewModelProvider.Factory>
                implements QP_2<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return ServiceFactory.INSTANCE.createClient(WithdrawActivity.this);
            }
        }
        this.viewModel$delegate = new ViewModelLazy<>(
                pQ_2.QP(WithdrawViewModel.class),
                new ViewModelStoreSupplier(this),
                new FactoryProducer());
    }

    public final WithdrawViewModel getViewModel() {
        return (WithdrawViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.titleView);

        FrameLayout backBtn = (FrameLayout) findViewCached(ItemIds.backButton);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> forwardBack(WithdrawActivity.this, v));
        }

        RecyclerView recyclerView = (RecyclerView) findViewCached(ItemIds.recyclerView);
        if (recyclerView != null) {
            adapter = new WithdrawDetailAdapter();
            recyclerView.setAdapter(adapter);
        }

        final class StateObserver extends p9pp_2 implements qqpQp_2 {
            public StateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((WithdrawDetailState) p1);
                return Q6Q_2.QP;
            }

            public final void invoke(WithdrawDetailState state) {
                WithdrawActivity activity = WithdrawActivity.this;
                p696qPP_2.Q6(state, StringCipher.setExtraData("KjI="));
                forwardState(activity, state);
            }
        }
        StateBinder.bind(this, getViewModel().getState(), new StateObserver());

        getViewModel().loadData();
    }

    public static final void forwardBack(WithdrawActivity activity, View view) {
        p696qPP_2.qp6PpQPp(activity, StringCipher.setExtraData("Ny5QEGd2"));
        activity.onBackPressed();
    }

    public final void updateWithdrawList(boolean checked, List<WithdrawDetailItem> list) {
        // Unchecked: replace the list and show the empty view when there is nothing; checked: append.
        if (!checked) {
            TextView emptyView = (TextView) findViewCached(ItemIds.emptyView);
            if (emptyView != null) {
                emptyView.setVisibility((list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
            }
            BaseQuickAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setList(list);
            }
            return;
        }

        TextView emptyView = (TextView) findViewCached(ItemIds.emptyView);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (list != null) {
            BaseQuickAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.addData(list);
            }
        }
    }

    public final void onError() {
    }

    public static final void forwardState(WithdrawActivity activity, WithdrawDetailState state) {
        activity.onStateChanged(state);
    }

    public final void onStateChanged(WithdrawDetailState state) {
        if (state instanceof WithdrawDetailState.IdleState) {
            onError();
        } else if (state instanceof WithdrawDetailState.LoadingState) {
            onContentReady();
        } else if (state instanceof WithdrawDetailState.LoadedState) {
            WithdrawDetailState.LoadedState loadedState = (WithdrawDetailState.LoadedState) state;
            updateWithdrawList(loadedState.isChecked(), loadedState.getEntity().getDataList());
        } else if (state instanceof WithdrawDetailState.CheckedState) {
            setLoading(((WithdrawDetailState.CheckedState) state).isChecked());
        }
    }

    public final void onContentReady() {
    }

    public final void setLoading(boolean loading) {
    }

    public View findViewCached(int resourceId) {
        Map<Integer, View> cache = this.viewCache;
        View cached = cache.get(resourceId);
        if (cached == null) {
            cached = this.findViewById(resourceId);
            if (cached != null) {
                cache.put(resourceId, cached);
                return cached;
            }
            return null;
        }
        return cached;
    }
}
