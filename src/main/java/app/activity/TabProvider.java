/*
 * Describes a three-tab bar in which each tab has a normal and a selected icon with shared normal
 * and selected colors, and each position maps to a newly built fragment.
 */
package app.activity;

import app.main.common.tabs.TabColors;
import app.ui.tabs.TabConfig;
import app.main.common.tabs.TabResIds;
import app.ui.pages.MenuFragment;
import PQ6.qq96.pp.p9pp.poi.PoiSearchFragment;
import app.weather.content.WeatherReportFragment;

import androidx.fragment.app.Fragment;

public final class TabProvider implements TabConfig {
   @Override
   public TabBar.TabItem[] getTabItems() {
      return new TabBar.TabItem[]{new TabBar.TabItem(TabResIds.poiNormalIcon, TabResIds.poiSelectedIcon, TabColors.normalColorRes, TabColors.selectedColorRes), new TabBar.TabItem(TabResIds.weatherNormalIcon, TabResIds.weatherSelectedIcon, TabColors.normalColorRes, TabColors.selectedColorRes), new TabBar.TabItem(TabResIds.menuNormalIcon, TabResIds.menuSelectedIcon, TabColors.normalColorRes, TabColors.selectedColorRes)};
   }

   @Override
   public int getTabCount() {
      // Must match the three items from getTabItems and the three cases handled in createFragment.
      return 3;
   }

   @Override
   public Fragment createFragment(int position) {
      // A new fragment is built on each call; nothing is cached here.
      Fragment fragment;
      switch(position) {
      case 0:
         fragment = new PoiSearchFragment();
         break;
      case 1:
         fragment = new WeatherReportFragment();
         break;
      case 2:
         fragment = new MenuFragment();
         break;
      default:
         // Positions outside 0 to 2 get a chart fragment.
         fragment = new ChartFragment();
      }

      return fragment;
   }

   @Override
   public void bindTabBar(TabBar tabBar) {
   }

   @Override
   public void onTabChanged(TabBar tabBar, int position) {
      // Selection styling is delegated to the helper on TabConfig.
      TabConfig.TabConfigHelper.applyTabSelection(this, tabBar, position);
   }
}
