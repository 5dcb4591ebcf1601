/*
 * Shows a list of withdraw records driven by the state stream of a WithdrawViewModel. The model is
 * created lazily from the activity's own ViewModelStore and a factory from ServiceFactory, so it
 * lives as long as that store. onCreate binds the back button, attaches a WithdrawDetailAdapter to
 * the recycler view, subscribes StateObserver to the model's state and then asks the model to
 * load. Each state reaches onStateChanged, where a loaded state either replaces or extends the
 * adapter's list and sets the empty view.
 */
package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.Lazy;

import app.core.service.provider.ServiceFactory;
import service.livedata.LiveDataExt;
import app.ui.base.BaseActivity;
import app.startup.init.StringCipher;
import app.ui.res2.ItemIds;
import app.ui.res2.ViewIds;
import app.withdraw.ui.WithdrawDetailAdapter;
import app.withdraw.ui.ProcessLevelCache;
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

    /**
     * Holds the ViewModelLazy built in the constructor; the model is created on the first getValue
     * call and the same instance is returned after that.
     */
    public final Lazy viewModel$delegate;
    public Map<Integer, View> viewCache;
    /**
     * Null until onCreate finds the recycler view; list updates skip the adapter while it is null.
     */
    public WithdrawDetailAdapter adapter;

    public WithdrawActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return ServiceFactory.INSTANCE.createClient(WithdrawActivity.this);
            }
        }
        // Only the lazy holder is built here. Resolving it before onCreate would request the
        // view-model store before the activity is attached, which ComponentActivity rejects with
        // an exception.
        this.viewModel$delegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(WithdrawViewModel.class),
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

        FrameLayout backBtn = (FrameLayout) findViewCached(ItemIds.labelView);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> forwardBack(WithdrawActivity.this, v));
        }

        RecyclerView recyclerView = (RecyclerView) findViewCached(ItemIds.countView);
        if (recyclerView != null) {
            adapter = new WithdrawDetailAdapter();
            recyclerView.setAdapter(adapter);
        }

        // Adapts the untyped Function1 call to onStateChanged; a null state fails the not-null
        // check, and a value of any other type fails the cast.
        final class StateObserver extends Lambda implements Function1 {
            public StateObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                invoke((ProcessLevelCache) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(ProcessLevelCache state) {
                WithdrawActivity activity = WithdrawActivity.this;
                Intrinsics.checkNotNullExpressionValue(state, StringCipher.setExtraData("KjI="));
                forwardState(activity, state);
            }
        }
        // The observer is attached before loadData, so states published by the load are routed
        // through onStateChanged.
        LiveDataExt.observe(this, getViewModel().getState(), new StateObserver());

        getViewModel().loadData();
    }

    public static final void forwardBack(WithdrawActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData("Ny5QEGd2"));
        activity.onBackPressed();
    }

    /**
     * Example: with checked false and an empty list, the empty view shows and the adapter gets the
     * empty list. With checked true and three items, the empty view hides and the three are added
     * after the rows already shown. A null list with checked true only hides the empty view.
     */
    public final void updateWithdrawList(boolean checked, List<WithdrawDetailItem> list) {
        // Unchecked: replace the list and show the empty view when there is nothing; checked: append.
        if (!checked) {
            TextView emptyView = (TextView) findViewCached(ItemIds.badgeView);
            if (emptyView != null) {
                emptyView.setVisibility((list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
            }
            BaseQuickAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setList(list);
            }
            return;
        }

        TextView emptyView = (TextView) findViewCached(ItemIds.badgeView);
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

    public static final void forwardState(WithdrawActivity activity, ProcessLevelCache state) {
        activity.onStateChanged(state);
    }

    /**
     * One branch at most runs per state, picked by its concrete type, and a type outside these
     * four is ignored. For a loaded state, its checked flag chooses between appending and
     * replacing; for a checked state, the flag goes to setLoading.
     */
    public final void onStateChanged(ProcessLevelCache state) {
        if (state instanceof ProcessLevelCache.IdleState) {
            onError();
        } else if (state instanceof ProcessLevelCache.LoadingState) {
            onContentReady();
        } else if (state instanceof ProcessLevelCache.LoadedState) {
            ProcessLevelCache.LoadedState loadedState = (ProcessLevelCache.LoadedState) state;
            updateWithdrawList(loadedState.isChecked(), loadedState.getEntity().getDataList());
        } else if (state instanceof ProcessLevelCache.CheckedState) {
            setLoading(((ProcessLevelCache.CheckedState) state).isChecked());
        }
    }

    public final void onContentReady() {
    }

    public final void setLoading(boolean loading) {
    }

    /**
     * Returns the cached view or looks it up once; null results are not stored, so a missing id is
     * searched again on each call.
     */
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
