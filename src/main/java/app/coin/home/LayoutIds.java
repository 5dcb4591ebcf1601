/*
 * Holds fixed int layout resource identifiers as named constants.
 */
package app.coin.home;

public final class LayoutIds {
    public static final int layoutDialog = 2131492926;
    public static final int layoutHeader = 2131492928;
    public static final int layoutToolbar = 2131492929;
    public static final int layoutMenu = 2131492930;
    public static final int layoutForm = 2131492934;
    public static final int layoutFooter = 2131492932;
    public static final int layoutList = 2131492935;
    public static final int layoutItem = 2131492933;
    public static final int layoutCard = 2131492936;
    public static final int layoutPage = 2131492931;
    public static final int layoutRow = 2131492937;
    /**
     * ViewCacheFragment returns this value from getLayoutRes.
     */
    public static final int layoutMain = 2131494050;
}
