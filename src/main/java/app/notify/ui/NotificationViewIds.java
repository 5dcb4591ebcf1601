/*
 * Holds the view ids that createContentView fills with the icon, title and text.
 */
package app.notify.ui;

public final class NotificationViewIds {
    public static final int iconId = 2131296726;
    public static final int textId = 2131297973;
    public static final int titleId = 2131298100;
}
