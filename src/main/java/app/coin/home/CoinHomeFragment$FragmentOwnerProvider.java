/*
 * Supplier that returns the fragment it was built with. It can serve as the owner producer of a
 * ViewModelStoreProvider.
 */
package app.coin.home;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinHomeFragment$FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public CoinHomeFragment$FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Fragment invoke() {
        // Returns the same stored instance on every call.
        return this.fragment;
    }
}
