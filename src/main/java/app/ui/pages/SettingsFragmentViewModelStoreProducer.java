/*
 * Produces a ViewModelStore by invoking an owner producer and asking the returned owner for its
 * store, so the owner is resolved only when the view model is first created. Whatever the producer
 * returns must be a ViewModelStoreOwner, otherwise the cast in invoke throws.
 */
package app.ui.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.startup.init.StringCipher;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class SettingsFragmentViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public SettingsFragmentViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        // The producer is invoked on every call, so the store always comes from the owner as it is
        // at that moment.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        Intrinsics.areEqual(viewModelStore, StringCipher.setExtraData(""));
        return viewModelStore;
    }
}
