/*
 * Provides a shared instance whose getAccountType always returns AdPositionType.WITHDRAW_EARN.
 */
package app.ui.res2;

import app.coin.withdraw.ad.AdPositionType;

public final class Provider {
    public static final Provider DEFAULT = new Provider();

    public final AdPositionType getAccountType() {
        return AdPositionType.WITHDRAW_EARN;
    }
}
