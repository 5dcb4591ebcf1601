/*
 * Holds two fixed int dimension resource identifiers as named constants.
 */
package app.coin.home;

public final class DimenIds {
    public static final int marginSmall = 2131099743;
    public static final int marginLarge = 2131099744;
}
