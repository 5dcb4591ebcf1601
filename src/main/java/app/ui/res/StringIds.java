/*
 * Holds three public int constants that other code reads by name.
 */
package app.ui.res;

public final class StringIds {

    public static final int textPrimary = 2131755085;
    public static final int textSecondary = 2131755084;
    public static final int textHint = 2131755090;
}
