/*
 * Thirty-two int constants named by position. BaseTabActivity.onCreate passes resId23 to
 * setContentView, so that value must remain a layout the activity can inflate.
 */
package app.ui.tabs;

public final class ResIdsTable2 {
    /**
     * Names follow declaration order, not value order: resId13 holds the smallest value,
     * 2131494062, and resId09 the largest, 2131494095. All values are distinct. Within that span
     * only 2131494088 and 2131494090 are absent, since 32 constants cover 34 consecutive numbers.
     */
    public static final int resId01 = 2131494077;
    public static final int resId02 = 2131494079;
    public static final int resId03 = 2131494074;
    public static final int resId04 = 2131494068;
    public static final int resId05 = 2131494083;
    public static final int resId06 = 2131494078;
    public static final int resId07 = 2131494091;
    public static final int resId08 = 2131494063;
    public static final int resId09 = 2131494095;
    public static final int resId10 = 2131494084;
    public static final int resId11 = 2131494092;
    public static final int resId12 = 2131494094;
    public static final int resId13 = 2131494062;
    public static final int resId14 = 2131494067;
    public static final int resId15 = 2131494081;
    public static final int resId16 = 2131494080;
    public static final int resId17 = 2131494075;
    public static final int resId18 = 2131494072;
    public static final int resId19 = 2131494093;
    public static final int resId20 = 2131494076;
    public static final int resId21 = 2131494082;
    public static final int resId22 = 2131494089;
    public static final int resId23 = 2131494087;
    public static final int resId24 = 2131494071;
    public static final int resId25 = 2131494066;
    public static final int resId26 = 2131494069;
    public static final int resId27 = 2131494085;
    public static final int resId28 = 2131494070;
    public static final int resId29 = 2131494064;
    public static final int resId30 = 2131494065;
    public static final int resId31 = 2131494086;
    public static final int resId32 = 2131494073;
}
