/*
 * Resolves a ViewModelStore on demand by calling its owner producer and reading that owner's store
 * on every invocation.
 */
package app.coin.home;

import app.startup.init.StringCipher;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 $ownerProducer;

    public CoinHomeFragment$ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // The producer's result is cast to ViewModelStoreOwner. A producer returning anything else
        // throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        // Throws if the owner returns a null store, so callers always receive a non-null value.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, StringCipher.setExtraData(""));
        return viewModelStore;
    }
}
