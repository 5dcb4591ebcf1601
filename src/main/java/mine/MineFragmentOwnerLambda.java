/*
 * Returns the fragment it was built with, each time; MineFragment passes itself so its own
 * ViewModelStore backs its view model.
 */
package mine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class MineFragmentOwnerLambda
extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public MineFragmentOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
