/*
 * Maps a page position to the fragment shown for it and serves as the FragmentSwitcher's factory.
 * Positions 0 to 3 give the coin home fragment or a channel-supplied fragment, and any other
 * position falls back to a ViewCacheFragment.
 */
package app.activity;

import app.analytics2.ChannelRegistry;
import app.coin.home.CoinHomeFragment;
import app.coin.home.ViewCacheFragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabFragmentFactory extends Lambda implements Function1 {
    public static final TabFragmentFactory INSTANCE = new TabFragmentFactory();

    public TabFragmentFactory() {
        // Arity 1, matching the single position argument.
        super(1);
    }

    public final Fragment invoke(int position) {
        if (position == 0) {
            return new CoinHomeFragment();
        }
        if (position == 1) {
            return ChannelRegistry.getMakeMoneyChannel().getFragment();
        }
        if (position == 2) {
            return ChannelRegistry.getPhraseChannel().getFragment();
        }
        if (position != 3) {
            return new ViewCacheFragment();
        }
        return ChannelRegistry.getMineChannel().getFragment();
    }

    @Override
    public Object invoke(Object position) {
        return invoke(((Number) position).intValue());
    }
}
