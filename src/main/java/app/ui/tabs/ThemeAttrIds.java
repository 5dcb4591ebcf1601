/*
 * Two groups of int constants: twenty-eight small values and two arrays of large values. The small
 * values lie between 0 and 18, and nine of them appear twice, so a value alone does not identify
 * one constant.
 */
package app.ui.tabs;

public final class ThemeAttrIds {
    public static final int themeAttr01 = 14;
    public static final int themeAttr02 = 16;
    public static final int themeAttr03 = 11;
    public static final int themeAttr04 = 5;
    public static final int themeAttr05 = 2;
    public static final int themeAttr06 = 15;
    public static final int themeAttr07 = 9;
    public static final int themeAttr08 = 0;
    public static final int themeAttr09 = 3;
    public static final int themeAttr10 = 10;
    public static final int themeAttr11 = 4;
    public static final int themeAttr12 = 18;
    public static final int themeAttr13 = 17;
    public static final int themeAttr14 = 12;
    /**
     * Equals themeAttr07; themeAttr16, 20, 21, 22, 23, 26, 27 and 28 each also repeat an earlier
     * value.
     */
    public static final int themeAttr15 = 9;
    public static final int themeAttr16 = 11;
    public static final int themeAttr17 = 13;
    public static final int themeAttr18 = 8;
    public static final int themeAttr19 = 6;
    public static final int themeAttr20 = 8;
    public static final int themeAttr21 = 3;
    public static final int themeAttr22 = 6;
    public static final int themeAttr23 = 4;
    public static final int themeAttr24 = 7;
    public static final int themeAttr25 = 1;
    public static final int themeAttr26 = 2;
    public static final int themeAttr27 = 5;
    public static final int themeAttr28 = 10;

    /**
     * Nineteen entries in ascending order, from 2130970319 to 2130970344.
     */
    public static final int[] themeAttrIds = new int[]{
        2130970319, 2130970324, 2130970326, 2130970327, 2130970328, 2130970329, 2130970330,
        2130970331, 2130970332, 2130970333, 2130970334, 2130970336, 2130970338, 2130970339, 
        2130970340, 2130970341, 2130970342, 2130970343, 2130970344
    };
    
    /**
     * Twelve ascending entries. They are exactly the numbers from 2130970319 to 2130970349 missing
     * from themeAttrIds, so the two arrays share no value and together cover all thirty-one
     * numbers in that range.
     */
    public static final int[] themeAttrIdsExtra = new int[]{
        2130970320, 2130970321, 2130970322, 2130970323, 2130970325, 2130970335, 2130970337,
        2130970345, 2130970346, 2130970347, 2130970348, 2130970349
    };
}
