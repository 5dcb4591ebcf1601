/*
 * Empty final class with no fields or methods, holding no state.
 */
package app.coin.model;

public final class CoinModel {
}
