/*
 * Selects tab 2 in a TabViewModel when created. The view model is obtained lazily through
 * ViewModelLazy, using this activity's ViewModelStore and a factory from ServiceFactory.
 */
package app.activity;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.core.service.provider.ServiceFactory;
import app.main.module.home.tabs.TabViewModel;
import app.ui.base.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;

public final class ViewModelActivity extends BaseActivity {
    /**
     * Not built until getValue() is first called, which here happens in onCreate after
     * super.onCreate.
     */
    public final Lazy viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(TabViewModel.class),
            new ViewModelStoreGetter(this),
            new FactoryProducer());

    public ViewModelActivity() {
        // Allocated but never stored.
        new LinkedHashMap<>();
    }

    /**
     * Supplies the ViewModelProvider.Factory for ViewModelLazy, built by ServiceFactory for this
     * activity.
     */
    private final class FactoryProducer extends Lambda<ViewModelProvider.Factory>
            implements Function0<ViewModelProvider.Factory> {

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

    /**
     * Every call goes through the Lazy, so all callers share one TabViewModel instance.
     */
    public final TabViewModel getViewModel() {
        return (TabViewModel) this.viewModel.getValue();
    }

}
