/*
 * Shows a list of permission text pairs that a PermissionViewModel publishes as LiveData; the
 * activity observes that data and pushes each new list into an ItemAdapter. The view model is
 * built lazily on first access, using this activity's ViewModelStore and a factory from
 * ServiceFactory. Every onResume asks the view model to reload, and the observer then replaces the
 * adapter's contents. Tapping any row opens the app store through AppStoreLauncher, the back icon
 * acts like the system back action, and views are looked up once and kept in a per-activity map.
 */
package app.permission.ui;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import service.livedata.LiveDataExt;
import app.core.service.provider.ServiceFactory;
import app.startup.init.StringCipher;
import app.ui.base.BaseActivity;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.store.AppStoreLauncher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListActivity extends BaseActivity {
    public ItemAdapter adapter;
    /**
     * Kotlin Lazy that holds the PermissionViewModel; nothing is built until getViewModel is first
     * called, which happens in onCreate.
     */
    public final Lazy viewModel;
    /**
     * Maps view ids to views already found by findViewCached, so repeated lookups skip
     * findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public ListActivity() {
        Function0 factoryProducer = new Function0<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
                return ServiceFactory.INSTANCE.createClient(ListActivity.this);
            }
        };
        // ViewModelLazy takes the store from the activity through the producer and the factory
        // from ServiceFactory, so the instance lives in this activity's ViewModelStore.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PermissionViewModel.class), new ListActivityViewModelStoreProducer(this), factoryProducer);
    }

    public final PermissionViewModel getViewModel() {
        return (PermissionViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewCached call, because lookups made earlier
        // return null and nulls are not cached.
        setContentView(ResIdsTable2.resId08);
        View findViewCached = findViewCached(ViewIds.imageBack);
        ImageView imageView = (ImageView) findViewCached;
        if (imageView != null) {
            imageView.setOnClickListener(v -> onBackClick(this, v));
        }
        View findViewCached2 = findViewCached(ViewIds.recyclerList);
        RecyclerView recyclerView = (RecyclerView) findViewCached2;
        if (recyclerView != null) {
            ItemAdapter newAdapter = new ItemAdapter();
            // The position is ignored, so every row leads to the same app store launch.
            newAdapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, quickAdapter, view, position));
            // The adapter field stays null if the layout has no recycler view, and the observer
            // below checks for that.
            this.adapter = newAdapter;
            recyclerView.setAdapter(newAdapter);
        }
        // This activity is passed as the owner, and each emitted list is handed to the adapter.
        LiveDataExt.observe(this, getViewModel().getPermissionList(), new Function1<List<TextPair>, Unit>() {
            public Unit invoke(List<TextPair> list) {
                BaseQuickAdapter quickAdapter = ListActivity.getAdapter(ListActivity.this);
                if (quickAdapter != null) {
                    // setList replaces the adapter's whole data set with the new list instead of
                    // appending to it.
                    quickAdapter.setList(list);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static accessor that the anonymous observer uses to read the adapter field of its enclosing
     * activity.
     */
    public static final ItemAdapter getAdapter(ListActivity this$0) {
        return this$0.adapter;
    }

    public static final void onBackClick(ListActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
        this$0.onBackPressed();
    }

    public static final void onItemClick(ListActivity this$0, BaseQuickAdapter quickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(quickAdapter, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        AppStoreLauncher.INSTANCE.open(this$0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because reloading happens in onResume and not only in onCreate, the list is fetched
        // again each time the activity returns to the foreground.
        getViewModel().loadPermissions();
    }

    /** Finds a view in the activity by id, caching the views found. */
    public View findViewCached(int viewId) {
        Map cache = this.viewCache;
        Integer valueOf = Integer.valueOf(viewId);
        Object cachedView = cache.get(valueOf);
        // On a miss the lookup falls through to findViewById; a null result is returned without
        // caching, so a later call searches again.
        if (cachedView == null) {
            cachedView = findViewById(viewId);
            if (cachedView == null) {
                return null;
            }
            this.viewCache.put(valueOf, (View) cachedView);
        }
        return (View) cachedView;
    }
}
