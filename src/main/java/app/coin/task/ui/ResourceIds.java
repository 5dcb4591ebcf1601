/*
 * Numeric view ids looked up inside inflated item layouts. The adapter finds its icon by imageView
 * and its text by textView.
 */
package app.coin.task.ui;

public final class ResourceIds {

    public static final int ICON_SIZE_ID = 2131297507;
    public static final int imageView = 2131297492;
    public static final int titleView = 2131297491;
    public static final int contentView = 2131297504;
    public static final int badgeView = 2131297500;
    public static final int rootView = 2131297510;
    public static final int textView = 2131297493;
    public static final int progressView = 2131297499;
}
