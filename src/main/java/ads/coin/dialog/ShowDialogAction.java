package ads.coin.dialog;

import PPQ66.Q6PqQP.qp6PpQPp.PP99qppQ_2;
import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p9pp_2;
import PPQ66.Q6Q_2;

import app.startup.init.StringCipher;

import android.content.Context;

/**
 * Forwards the dialog's ecpm result to the listener, then shows the coin ad.
 */
public final class ShowDialogAction extends p9pp_2 implements PP99qppQ_2 {
    public final PP99qppQ_2<Double, String, Q6Q_2> $ecpmRitIdListener;
    public final QP_2<Q6Q_2> $requestCoinListener;
    public final QP_2<Q6Q_2> $dismissListener;
    public final Context $context;

    public ShowDialogAction(PP99qppQ_2<? super Double, ? super String, Q6Q_2> dialogBooleanCallback, Context context, QP_2<Q6Q_2> callback, QP_2<Q6Q_2> callback2) {
        super(2);
        this.$ecpmRitIdListener = (PP99qppQ_2<Double, String, Q6Q_2>) dialogBooleanCallback;
        this.$context = context;
        this.$requestCoinListener = callback;
        this.$dismissListener = callback2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke(((Number) p1).doubleValue(), (String) p2);
        return Q6Q_2.QP;
    }

    public final void invoke(double ecpm, String ritId) {
        p696qPP_2.qp6PpQPp(ritId, StringCipher.setExtraData(""));
        PP99qppQ_2<Double, String, Q6Q_2> dialogBooleanCallback = this.$ecpmRitIdListener;
        if (dialogBooleanCallback != null) {
            dialogBooleanCallback.invoke(Double.valueOf(ecpm), ritId);
        }

        CoinAdHelper.showCoinAdFor(CoinAdHelper.instance, this.$context, this.$requestCoinListener, this.$dismissListener);
    }
}
