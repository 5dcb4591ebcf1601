/*
 * Hands out an activity's ViewModelStore through a zero-argument Kotlin function, so a
 * ViewModelLazy can fetch the store only when its view model is first requested.
 */
package app.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreSupplier(ComponentActivity componentActivity) {
        // Arity 0 declares that the lambda takes no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        return viewModelStore;
    }

}
