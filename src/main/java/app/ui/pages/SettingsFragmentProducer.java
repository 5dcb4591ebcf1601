/*
 * Returns the fragment it wraps; SettingsFragment uses it as the owner producer, so the store that
 * is looked up is the fragment's own.
 */
package app.ui.pages;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class SettingsFragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public SettingsFragmentProducer(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
