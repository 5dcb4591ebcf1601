/*
 * Holds two colour ids that CountdownDialog resolves with ContextCompat.getColor.
 */
package app.ui.res;

public final class ColorIds {

    public static final int colorDark = 2131099708;
    public static final int colorLight = 2131099707;
}
