/*
 * Two numeric string resource ids kept as compile-time constants.
 */
package app.coin.task.ui;

public final class StringIds {

    public static final int STRING_PRIMARY = 2131755311;
    public static final int STRING_SECONDARY = 2131755309;
}
