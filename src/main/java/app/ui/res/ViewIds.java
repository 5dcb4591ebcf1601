/*
 * Holds view ids that the dialogs pass to findViewById to reach their root layout, backgrounds,
 * countdown, close controls and images. Each value must match a view in the inflated layout. A
 * wrong value makes findViewById return null, which fails at setBackgroundResource or
 * setOnClickListener, or at the not-null check for countdownView.
 */
package app.ui.res;

public final class ViewIds {

    public static final int bannerImage = 2131296480;
    public static final int backgroundImage = 2131296481;
    public static final int rootLayout = 2131296488;
    public static final int closeButton = 2131296483;
    public static final int badgeImage = 2131296487;
    public static final int iconImage = 2131296489;
    public static final int titleText = 2131296482;
    public static final int actionText = 2131296786;
    /**
     * Must refer to a CountdownView, because both dialogs cast the found view to that type.
     */
    public static final int countdownView = 2131296484;
    public static final int subtitleText = 2131297617;
    public static final int progressBar = 2131296615;
    public static final int secondaryButton = 2131297962;
    public static final int rewardText = 2131297422;
    public static final int hintText = 2131298117;
    public static final int labelText = 2131296415;
    public static final int timerText = 2131298056;
    public static final int iconLarge = 2131296334;
    public static final int titleBarLayout = 2131297941;
    public static final int titleBar = 2131297633;
    public static final int dialogFrame = 2131296620;
    public static final int dialogContainer = 2131296783;
    public static final int contentLayout = 2131297943;
    public static final int headerLayout = 2131298099;
    public static final int footerLayout = 2131298073;
    public static final int dividerView = 2131298065;
    /**
     * CountdownDialog's close control; PromoDialog uses closeButton instead.
     */
    public static final int closeText = 2131296486;
    public static final int spacerView = 2131298072;
    public static final int footerText = 2131296613;
}
