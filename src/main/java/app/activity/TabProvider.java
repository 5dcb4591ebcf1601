package app.activity;

import app.main.common.tabs.TabColors;
import app.ui.tabs.TabConfig;
import app.main.common.tabs.TabResIds;
import app.main.common.tabs.chart.ChartFragment;
import app.ui.pages.MenuFragment;
import PQ6.qq96.pp.p9pp.poi.PoiSearchFragment;
import app.weather.content.WeatherReportFragment;

import androidx.fragment.app.Fragment;

public final class TabProvider implements TabConfig {
   @Override
   public TabBar.TabItem[] getTabs() {
      return new TabBar.TabItem[]{new TabBar.TabItem(TabResIds.poiNormalIcon, TabResIds.poiSelectedIcon, TabColors.normalColorRes, TabColors.selectedColorRes), new TabBar.TabItem(TabResIds.weatherNormalIcon, TabResIds.weatherSelectedIcon, TabColors.normalColorRes, TabColors.selectedColorRes), new TabBar.TabItem(TabResIds.menuNormalIcon, TabResIds.menuSelectedIcon, TabColors.normalColorRes, TabColors.selectedColorRes)};
   }

   @Override
   public int getCount() {
      return 3;
   }

   @Override
   public Fragment createFragment(int position) {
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
         fragment = new ChartFragment();
      }

      return fragment;
   }

   @Override
   public void attachHost(TabBar tabBar) {
   }

   @Override
   public void attachHostAt(TabBar tabBar, int position) {
      TabConfig.DefaultImpls.attachHostAt(this, tabBar, position);
   }
}
