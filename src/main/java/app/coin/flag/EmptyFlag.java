/*
 * Empty final class with no fields or methods, holding no state.
 */
package app.coin.flag;

public final class EmptyFlag {
}
