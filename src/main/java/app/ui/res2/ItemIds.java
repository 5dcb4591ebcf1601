/*
 * Holds view ID constants looked up inside inflated layouts. PercentAdapter reads several of them
 * from each row holder, and BounceItem and ShakeItem key their animations by bounceTarget.
 */
package app.ui.res2;

public final class ItemIds {
    public static final int checkBox = 2131296783;
    public static final int labelView = 2131296776;
    public static final int badgeView = 2131297684;
    public static final int checkView = 2131297978;
    /**
     * Shown only for unconfigured items, opposite completedView, with the same formatted amount.
     */
    public static final int lockedView = 2131298054;
    public static final int hintView = 2131298167;
    public static final int itemPadding = 2131298019;
    /**
     * Receives the truncated coin count computed from the level.
     */
    public static final int amountView = 2131298011;
    public static final int cardView = 2131296819;
    public static final int rootView = 2131296580;
    /**
     * Registered as a child-click view in the PercentAdapter constructor; it also carries the
     * claim text and is disabled once claimed.
     */
    public static final int actionButton = 2131298149;
    public static final int closeView = 2131296621;
    public static final int progressBar = 2131298040;
    public static final int countView = 2131297975;
    public static final int completedView = 2131298055;
    public static final int subtitleView = 2131298169;
    public static final int dividerView = 2131298112;
    public static final int headerLabel = 2131297709;
    public static final int statusView = 2131297722;
    public static final int containerView = 2131298110;
    public static final int tipView = 2131298168;
    public static final int contentView = 2131297697;
    public static final int statusIcon = 2131296799;
    public static final int bodyView = 2131297690;
    public static final int tabView = 2131298096;
    /**
     * Map key for the translate animation in both BounceItem and ShakeItem.
     */
    public static final int bounceTarget = 2131296796;
    public static final int moreView = 2131298151;
    public static final int noteView = 2131297537;
    public static final int footerLabel = 2131298116;
    public static final int separatorView = 2131298152;
    public static final int mineView = 2131297932;
    public static final int moreButton = 2131298042;
    public static final int accountLayout = 2131297923;
}
