/*
 * Nineteen int constants, named by position only. The names follow declaration order, not numeric
 * order.
 */
package app.ui.tabs;

public final class ResIdsTable1 {
    /**
     * The values fall in two bands: 2131099683 to 2131099743, and 2131100567 to 2131100586.
     */
    public static final int resId01 = 2131100581;
    public static final int resId02 = 2131100585;
    public static final int resId03 = 2131100575;
    public static final int resId04 = 2131100567;
    public static final int resId05 = 2131100584;
    public static final int resId06 = 2131099723;
    public static final int resId07 = 2131099683;
    public static final int resId08 = 2131099743;
    public static final int resId09 = 2131100586;
    public static final int resId10 = 2131100576;
    public static final int resId11 = 2131100573;
    public static final int resId12 = 2131100580;
    public static final int resId13 = 2131100572;
    public static final int resId14 = 2131099742;
    public static final int resId15 = 2131100569;
    public static final int resId16 = 2131100570;
    public static final int resId17 = 2131099725;
    public static final int resId18 = 2131099739;
    public static final int resId19 = 2131100574;
}
