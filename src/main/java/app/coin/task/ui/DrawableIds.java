/*
 * Numeric drawable resource ids for the four icons that the adapter picks between.
 */
package app.coin.task.ui;

public final class DrawableIds {

    public static final int ICON_DOWN = 2131231545;
    public static final int ICON_DONE = 2131231542;
    public static final int ICON_UP = 2131231546;
    public static final int ICON_TODO = 2131231547;
}
