package app.ui.tabs;

import androidx.fragment.app.Fragment;

import app.activity.TabBar;

/* The tab set of a tab activity that names none: no tabs. */
public final class DefaultTabConfig implements TabConfig {

    @Override
    public void bindTabBar(TabBar layout) {
    }

    @Override
    public Fragment createFragment(int position) {
        return new Fragment();
    }

    @Override
    public TabBar.TabItem[] getTabItems() {
        return new TabBar.TabItem[0];
    }

    @Override
    public int getTabCount() {
        return 0;
    }

    @Override
    public void onTabChanged(TabBar layout, int position) {
        TabConfig.TabConfigHelper.applyTabSelection(this, layout, position);
    }
}
