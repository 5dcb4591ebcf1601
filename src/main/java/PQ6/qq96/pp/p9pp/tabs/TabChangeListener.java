/*
 * Tab listener whose selected, unselected and reselected callbacks are all empty, so registering
 * it changes nothing when tabs switch.
 */
package PQ6.qq96.pp.p9pp.tabs;

import com.google.android.material.tabs.TabLayout;

public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    public TabChangeListener() {
    }
}
