/*
 * Numeric layout resource ids; the adapter inflates each item from ITEM_MAKE_MONEY.
 */
package app.coin.task.ui;

public final class LayoutIds {

    public static final int ITEM_MAKE_MONEY = 2131493145;
    public static final int LAYOUT_COIN_TASK = 2131493144;
}
