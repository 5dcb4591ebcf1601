/*
 * Drawable IDs for PercentAdapter's status icon: checked when configured, unchecked otherwise.
 */
package app.ui.res2;

public final class IconIds {
    public static final int iconUnchecked = 2131231587;
    public static final int iconChecked = 2131231588;
}
