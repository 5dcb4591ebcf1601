/*
 * Starts coin reward ads through the coin channel from ChannelRegistry. showCoinAd opens that
 * channel's sign-in dialog for the newcomer position. showCoinAdWithEcpm first shows a
 * RewardAdDialog whose ShowDialogAction reports the ecpm and id, then calls back into showCoinAd
 * through the static showCoinAdFor on the shared instance. destroy2 tears down that same channel.
 */
package ads.coin.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.ads.dialog.RewardAdDialog;
import app.analytics2.ChannelRegistry;
import app.coin.withdraw.ad.AdPositionType;
import app.startup.init.StringCipher;

import android.content.Context;

public final class CoinAdHelper {

    public static final CoinAdHelper instance = new CoinAdHelper();


    public static final void showCoinAdFor(CoinAdHelper $this, Context context, Function0 callback, Function0 callback2) {
        $this.showCoinAd(context, callback, callback2);
    }

    public final void destroy2() {
        ChannelRegistry.getCoinChannel().destroy();
    }

    public final void showCoinAd(Context context, Function0<Unit> requestCoinListener, Function0<Unit> dismissListener) {
        ChannelRegistry.getCoinChannel().showSignInDialog(context, AdPositionType.NEW_COMER, requestCoinListener, dismissListener);
    }

    public CoinAdHelper() {


    }

    public final void showCoinAdWithEcpm(Context context, Function2<? super Double, ? super String, Unit> ecpmRitIdListener, Function0<Unit> requestCoinListener, Function0<Unit> dismissListener) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        // dismissListener goes both to this dialog and, through the action, on to the later
        // sign-in dialog.
        new RewardAdDialog(context, 0, dismissListener, new ShowDialogAction(ecpmRitIdListener, context, requestCoinListener, dismissListener)).show();
    }
}
