/*
 * Turns a TabConfig into a one-argument Kotlin function, so FragmentSwitcher can request the
 * fragment for a position.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryFunction extends Lambda implements Function1 {
    public final TabConfig config;

    public FragmentFactoryFunction(TabConfig config) {
        super(1);
        this.config = config;
    }

    public final Fragment invoke(int position) {
        return config.createFragment(position);
    }

    @Override
    public Object invoke(Object position) {
        // The generic overload unboxes any Number to int and delegates, so a Long 2 yields
        // position 2.
        return invoke(((Number) position).intValue());
    }
}
