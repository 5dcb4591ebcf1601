/*
 * Holds drawable ids that CountdownDialog and PromoDialog pass to setBackgroundResource, each
 * picking one of a pair by darkTheme. Which dialog and theme use a given id is decided in the
 * dialogs' onCreate, not by the field name.
 */
package app.ui.res;

public final class DrawableIds {

    public static final int countdownBgLight = 2131231043;
    public static final int countdownBgDark = 2131231038;
    public static final int promoBgDark = 2131231037;
    public static final int promoBgLight = 2131231042;
    public static final int iconBgLight = 2131231039;
    public static final int iconBgDark = 2131231040;
    public static final int actionBgLight = 2131231044;
    public static final int actionBgDark = 2131231045;
    public static final int titleBgLight = 2131231041;
    public static final int titleBgDark = 2131231059;
    public static final int badgeBgLight = 2131231058;
    public static final int badgeBgDark = 2131231046;
}
