/*
 * Supplies a ViewModelStore on demand: each invoke asks the held activity for its current store.
 * This lets a lazy view-model holder, such as the one in WithdrawActivity, reach the store only
 * when the model is first used.
 */
package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.startup.init.StringCipher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * The activity whose store is returned; it is fixed at construction.
     */
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreSupplier(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        Intrinsics.areEqual(viewModelStore, StringCipher.setExtraData(""));
        return viewModelStore;
    }
}
