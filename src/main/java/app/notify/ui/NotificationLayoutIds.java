/*
 * Holds the layout resource id that createContentView inflates for the default heads-up view.
 */
package app.notify.ui;

public final class NotificationLayoutIds {
    public static final int layoutId = 2131493204;
}
