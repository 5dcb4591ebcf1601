package app.ui.tabs;

import com.weldeza.stepcount.R;

/** Drawables of the tab pages: the two switch tabs in their selected and unselected looks, and the chart's fill. */
public final class PoiResultAdapter {
    public static final int leftTabSelectedIcon = R.drawable.ui_tab_left_selected;
    public static final int leftTabUnselectedIcon = R.drawable.ui_tab_left_normal;
    public static final int rightTabSelectedIcon = R.drawable.ui_tab_right_selected;
    public static final int rightTabUnselectedIcon = R.drawable.ui_tab_right_normal;
    public static final int bg_chart_fill = R.drawable.ui_chart_fill;
}
