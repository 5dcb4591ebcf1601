/*
 * Holds fixed int drawable resource identifiers as named constants, so callers refer to icons by
 * name instead of by number.
 */
package app.coin.home;

public final class DrawableIds {
    public static final int iconSearch = 2131231137;
    public static final int iconBack = 2131231070;
    public static final int iconClose = 2131231069;
    public static final int iconRefresh = 2131231138;
    public static final int iconDelete = 2131231134;
    public static final int iconStar = 2131231135;
    public static final int iconHome = 2131231136;
    public static final int iconSettings = 2131231072;
    public static final int iconInfo = 2131231071;
    public static final int iconPause = 2131231133;
    public static final int iconEdit = 2131231073;
    public static final int iconPlay = 2131231139;
    public static final int iconShare = 2131231167;
    public static final int iconAdd = 2131231074;
    public static final int iconMenu = 2131231153;
}
