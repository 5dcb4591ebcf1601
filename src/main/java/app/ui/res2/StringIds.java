/*
 * Holds string resource IDs as int constants; PercentAdapter resolves amountFormat, claimText and
 * claimedText through Context.getString.
 */
package app.ui.res2;

public final class StringIds {
    public static final int cancelText = 2131755345;
    public static final int helpText = 2131755362;
    public static final int titleText = 2131755355;
    /**
     * Used as a String.format pattern with one argument, the amount text derived from the level.
     */
    public static final int amountFormat = 2131755352;
    public static final int dialogTitle = 2131755347;
    public static final int headerText = 2131755369;
    public static final int confirmText = 2131755341;
    public static final int dialogMessage = 2131755349;
    public static final int tipText = 2131755363;
    public static final int claimText = 2131755354;
    public static final int coinLabel = 2131755370;
    public static final int footerText = 2131755361;
    public static final int claimedText = 2131755356;
}
