/*
 * Numeric color resource ids that the adapter resolves through ContextCompat.
 */
package app.coin.task.ui;

public final class ColorIds {

    public static final int COLOR_ACTIVE = 2131100305;
    public static final int COLOR_NORMAL = 2131100306;
}
