package ads.coin.dialog;

import PPQ66.Q6PqQP.qp6PpQPp.PP99qppQ_2;
import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6Q_2;

import app.analytics2.ChannelRegistry;
import app.core.common.ad.position.AdPositionType;
import app.startup.init.StringCipher;

import android.content.Context;

public final class CoinAdHelper {

    public static final CoinAdHelper instance = new CoinAdHelper();


    public static final void showCoinAdFor(CoinAdHelper $this, Context context, QP_2 callback, QP_2 callback2) {
        $this.showCoinAd(context, callback, callback2);
    }

    public final void destroy2() {
        ChannelRegistry.getCoinChannel().destroy();
    }

    public final void showCoinAd(Context context, QP_2<Q6Q_2> requestCoinListener, QP_2<Q6Q_2> dismissListener) {
        ChannelRegistry.getCoinChannel().showAd(context, AdPositionType.NEW_COMER, requestCoinListener, dismissListener);
    }

    public CoinAdHelper() {


    }

    public final void showCoinAdWithEcpm(Context context, PP99qppQ_2<? super Double, ? super String, Q6Q_2> ecpmRitIdListener, QP_2<Q6Q_2> requestCoinListener, QP_2<Q6Q_2> dismissListener) {
        p696qPP_2.qp6PpQPp(context, StringCipher.setExtraData(""));
        new CoinAdDialog(context, dismissListener, new ShowDialogAction(ecpmRitIdListener, context, requestCoinListener, dismissListener)).show();
    }
}
