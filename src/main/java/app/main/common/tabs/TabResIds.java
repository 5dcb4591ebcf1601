/*
 * Drawable ids for three tabs, poi, weather and menu, two per tab: one for the normal state and
 * one for the selected state, taken from the generated R class.
 */
package app.main.common.tabs;

import com.weldeza.stepcount.R;

/* Icons of the weather shell's tabs, normal and selected. */
public final class TabResIds {
    public static final int poiNormalIcon = R.drawable.tab_poi_normal;
    public static final int poiSelectedIcon = R.drawable.tab_poi_selected;
    public static final int weatherNormalIcon = R.drawable.tab_weather_normal;
    public static final int weatherSelectedIcon = R.drawable.tab_weather_selected;
    public static final int menuNormalIcon = R.drawable.tab_menu_normal;
    public static final int menuSelectedIcon = R.drawable.tab_menu_selected;
}
