/*
 * Holds layout resource IDs as int constants for inflation.
 */
package app.ui.res2;

public final class ViewIds {
    /**
     * BounceItem inflates itemLayout and ShakeItem altItemLayout, while PercentAdapter passes
     * rowLayout to its superclass as the row layout.
     */
    public static final int itemLayout = 2131493169;
    public static final int altItemLayout = 2131493168;
    public static final int rowLayout = 2131493167;
    public static final int bannerView = 2131493166;
    public static final int iconView = 2131493165;
    public static final int headerView = 2131493164;
    public static final int buttonView = 2131493163;
    public static final int dialogView = 2131493162;
    public static final int titleView = 2131493161;
    public static final int listView = 2131493160;
    public static final int footerView = 2131493170;
}
