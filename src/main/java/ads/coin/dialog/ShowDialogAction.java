/*
 * Adapts a two-argument Kotlin callback so RewardAdDialog can call it generically. It holds the
 * listeners and context captured in showCoinAdWithEcpm until it is invoked.
 */
package ads.coin.dialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.startup.init.StringCipher;

import android.content.Context;

/**
 * Forwards the dialog's ecpm result to the listener, then shows the coin ad.
 */
public final class ShowDialogAction extends Lambda implements Function2 {
    public final Function2<Double, String, Unit> $ecpmRitIdListener;
    public final Function0<Unit> $requestCoinListener;
    public final Function0<Unit> $dismissListener;
    public final Context $context;

    public ShowDialogAction(Function2<? super Double, ? super String, Unit> dialogBooleanCallback, Context context, Function0<Unit> callback, Function0<Unit> callback2) {
        // Arity 2 for Kotlin's Lambda base, matching Function2.
        super(2);
        this.$ecpmRitIdListener = (Function2<Double, String, Unit>) dialogBooleanCallback;
        this.$context = context;
        this.$requestCoinListener = callback;
        this.$dismissListener = callback2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 is accepted as any Number and widened to double. A non-Number p1 or non-String p2
        // throws ClassCastException before the typed invoke runs.
        invoke(((Number) p1).doubleValue(), (String) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(double ecpm, String ritId) {
        Intrinsics.checkNotNullParameter(ritId, StringCipher.setExtraData(""));
        Function2<Double, String, Unit> dialogBooleanCallback = this.$ecpmRitIdListener;
        // The ecpm listener is optional, but the coin ad below is shown whether or not it is set.
        // A null ritId has already thrown, so neither runs in that case.
        if (dialogBooleanCallback != null) {
            dialogBooleanCallback.invoke(Double.valueOf(ecpm), ritId);
        }

        CoinAdHelper.showCoinAdFor(CoinAdHelper.instance, this.$context, this.$requestCoinListener, this.$dismissListener);
    }
}
