/*
 * Holds two fixed int message resource identifiers as named constants.
 */
package app.coin.home;

public final class MiscIds {
    public static final int errorMessage = 2131755126;
    public static final int successMessage = 2131755094;
}
