package PQ6.qq96.pp.QP699Pp.grid.switcher;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import ui.fragment.LazyFragment;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.TabBar;

/**
 * Shows one fragment per tab inside a single container, hiding the previous one.
 */
public final class FragmentSwitcher implements TabBar.OnTabSelectedListener {
    public FragmentManager fragmentManager;
    public int currentIndex = -1;
    /** fragment factory producer */
    public Function1<? super Integer, ? extends Fragment> fragmentFactory;

    @IdRes
    public int containerId;
    public Fragment[] fragments;
    /**
     * pending transaction that collects add/show/hide operations until it is committed in
     * {@link #onTabSelected(int)}
     */
    public FragmentTransaction transaction;

    /**
     * FragmentSwitcher constructor
     * @param count count of fragments to be managed in FragmentSwitcher
     */
    public FragmentSwitcher(FragmentActivity activity, @IdRes int containerId, int count) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        this.fragmentManager = activity.getSupportFragmentManager();

        this.containerId = containerId;

        this.fragments = new Fragment[count];
    }

    /** currently selected fragment, or null if none */
    public final Fragment getCurrentFragment() {
        return ArraysKt.getOrNull(fragments, currentIndex);

    }

    @Override
    public void onTabSelected(int position) {
        //进行多次相同Tab的重复点击
        if (position == currentIndex) {
            return;
        }

        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        if (currentIndex != -1) {
            Fragment fragment = fragments[currentIndex];
            if (fragment != null) {
                fragment.setMenuVisibility(false);
                fragment.setUserVisibleHint(false);
                if (transaction != null) {
                    transaction.hide(fragment);
                }
            }
        }

        Fragment currentFragment = fragments[position];
        if (currentFragment == null) {
            currentFragment = attachFragment(position);
            fragments[position] = currentFragment;
        } else {
            if (transaction != null) {
                transaction.show(currentFragment);
            }
        }

        Intrinsics.checkNotNull(currentFragment);
        currentFragment.setMenuVisibility(true);
        currentFragment.setUserVisibleHint(true);

        currentIndex = position;
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
        }

        transaction = null;
    }

    public final Function1<Integer, Fragment> getFragmentFactory() {
        if (fragmentFactory != null) {
            return (Function1<Integer, Fragment>) fragmentFactory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
    }

    /**
     * create fragment by the fragment factory
     *
     * @param position index/position of child item
     */
    public final Fragment createFragment(int position) {
        return getFragmentFactory().invoke(position);
    }

    /**
     * make tag to find fragment in {@code fragmentManager}
     *
     * @param position  first part of the tag (the container id)
     * @param itemId     second part of the tag (index of child item)
     */
    public final String makeTag(int position, long itemId) {
        return StringCipher.setExtraData("") + position + ":" + itemId;
    }


    /**
     * fragment factory setter
     */
    public final void setFragmentFactory(Function1<? super Integer, ? extends Fragment> fragmentFactory) {
        Intrinsics.checkNotNullParameter(fragmentFactory, StringCipher.setExtraData(""));
        this.fragmentFactory = fragmentFactory;
    }

    public final Fragment attachFragment(int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        final String tag = makeTag(containerId, position);

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(position);

            if (transaction != null) {
                transaction.add(containerId, fragment, tag);
            }
        } else {
            if (transaction != null) {
                transaction.show(fragment);
            }
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).markPendingShow();
            }
        }

        return fragment;
    }

}
