/*
 * Wraps an activity as a no-argument Kotlin function that returns its ViewModelStore, for use by
 * ViewModelLazy. The store is read from the activity each time invoke runs.
 */
package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.startup.init.StringCipher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public final class DistanceViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Its store determines where the lazily created view model is kept.
     */
    public final ComponentActivity activity;

    public DistanceViewModelStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;

    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.areEqual(viewModelStore, StringCipher.setExtraData(""));
        return viewModelStore;
    }
}
