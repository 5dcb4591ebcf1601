// The coin home's sign-in dialogs: an ad dialog whose closed ad (ecpm, ritId) leads on to the sign-in reward dialog.
package com.coinapp.ui.home.sign;

import app.ads.dialog.RewardAdDialog;
import app.analytics2.ChannelRegistry;
import app.coin.withdraw.ad.AdPositionType;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton whose two entry points differ only in the ad position they pass to show.
 */
public final class SignDialogHelper {
    public static final SignDialogHelper INSTANCE = new SignDialogHelper();

    // the first sign-in
    public final void showSignDialog(Context context, int hasSign,
            Function2<? super Double, ? super String, Unit> ecpmListener, Function0<Unit> requestCoinListener,
            Function0<Unit> dismissListener) {
        show(context, AdPositionType.SIGN_IN, ecpmListener, requestCoinListener, dismissListener);
    }

    // the daily sign-in
    public final void showSignAdDialog(Context context, int hasSign,
            Function2<? super Double, ? super String, Unit> ecpmListener, Function0<Unit> requestCoinListener,
            Function0<Unit> dismissListener) {
        show(context, AdPositionType.SIGN_IN_EVERY_DAY, ecpmListener, requestCoinListener, dismissListener);
    }

    /**
     * Destroys the coin channel held by ChannelRegistry, the same channel that show uses for the
     * sign-in dialog.
     */
    public final void release() {
        ChannelRegistry.getCoinChannel().destroy();
    }

    /**
     * dismissListener goes to both dialogs: to the ad dialog directly, and to the sign-in dialog
     * as its cancel action, with requestCoinListener as that dialog's confirm action.
     */
    public final void show(Context context, AdPositionType type,
            Function2<? super Double, ? super String, Unit> ecpmListener, Function0<Unit> requestCoinListener,
            Function0<Unit> dismissListener) {
        // When the ad dialog reports (ecpm, ritId), the optional ecpmListener hears it first, and
        // only then does the sign-in dialog open for the same position. Unit.INSTANCE is returned
        // because the callback is a Kotlin function.
        new RewardAdDialog(context, 0, dismissListener, (ecpm, ritId) -> {
            if (ecpmListener != null) {
                ecpmListener.invoke(ecpm, ritId);
            }
            ChannelRegistry.getCoinChannel().showSignInDialog(context, type, requestCoinListener, dismissListener);
            return Unit.INSTANCE;
        }).show();
    }
}
