/*
 * Twenty-seven int constants named by position. BaseTabActivity passes resId02 to
 * ToastUtils.showToast as the message for its back-press toast.
 */
package app.ui.tabs;

public final class ResIdsTable3 {
    /**
     * Every value except one lies between 2131755864 and 2131755902, and the names are not in
     * numeric order.
     */
    public static final int resId01 = 2131755878;
    public static final int resId02 = 2131755883;
    public static final int resId03 = 2131755875;
    public static final int resId04 = 2131755869;
    public static final int resId05 = 2131755897;
    public static final int resId06 = 2131755879;
    public static final int resId07 = 2131755864;
    public static final int resId08 = 2131755898;
    /**
     * This is the one value outside that band, far below all the others.
     */
    public static final int resId09 = 2131755092;
    public static final int resId10 = 2131755868;
    public static final int resId11 = 2131755891;
    public static final int resId12 = 2131755884;
    public static final int resId13 = 2131755876;
    public static final int resId14 = 2131755873;
    public static final int resId15 = 2131755877;
    public static final int resId16 = 2131755892;
    public static final int resId17 = 2131755902;
    public static final int resId18 = 2131755901;
    public static final int resId19 = 2131755872;
    public static final int resId20 = 2131755867;
    public static final int resId21 = 2131755870;
    public static final int resId22 = 2131755899;
    public static final int resId23 = 2131755871;
    public static final int resId24 = 2131755865;
    public static final int resId25 = 2131755866;
    public static final int resId26 = 2131755900;
    public static final int resId27 = 2131755874;
}
