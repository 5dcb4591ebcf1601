/*
 * Describes the tabs a BaseTabActivity shows: the tab count, the bar items, the fragment for each
 * position, and callbacks for when the bar is bound and when the selection changes.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;

import app.activity.TabBar;

public interface TabConfig {
    
    void bindTabBar(TabBar layout);
    
    Fragment createFragment(int position);
    
    TabBar.TabItem[] getTabItems();
    
    int getTabCount();
    
    void onTabChanged(TabBar layout, int position);
    
    public static final class TabConfigHelper {
        public static void applyTabSelection(TabConfig helper, TabBar layout, int position) {
        }
    }
}
