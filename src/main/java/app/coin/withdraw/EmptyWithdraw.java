/*
 * Empty final class with no fields or methods, holding no state.
 */
package app.coin.withdraw;

public final class EmptyWithdraw {
}
