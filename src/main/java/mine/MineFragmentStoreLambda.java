/*
 * Resolves a ViewModelStore when invoked by calling the owner producer and asking the result for
 * its store. The result must implement ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package mine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.startup.init.StringCipher;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class MineFragmentStoreLambda
extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    public MineFragmentStoreLambda(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // The owner is asked on each call, so the store comes from the owner when
        // createViewModelLazy needs it.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.areEqual(viewModelStore, StringCipher.setExtraData(""));
        return viewModelStore;
    }
}
