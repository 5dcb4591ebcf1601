/*
 * Adapts a three-argument reward callback. When invoked with an amount, a currency type and a day,
 * it first forwards them to the optional wrapped listener. It then asks SevenDayRewardHelper to
 * request coins with the stored context and coin listener. SevenDayRewardHelper.showRewardDialog
 * builds one around the caller's listener and hands it to SevenDayRewardDialog as that dialog's
 * next-step callback.
 */
package app.coin.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

/**
 * Passes the claimed reward on to the listener, then requests the seven-day reward coins.
 */
public final class Callback2 extends Lambda<Unit> implements Function3<Double, String, Integer, Unit> {
    public final Context context;
    public final Function3<Double, String, Integer, Unit> onNextBussListener;
    public final Function0<Unit> requestCoinListener;

    @SuppressWarnings("unchecked")
    public Callback2(Function3<? super Double, ? super String, ? super Integer, Unit> onNextBussListener, Context context, Function0<Unit> requestCoinListener) {
        // Arity 3 matches the three parameters that invoke takes.
        super(3);
        // The cast only narrows the wildcard type: invoke passes a Double, a String and an
        // Integer, and every ? super bound accepts these.
        this.onNextBussListener = (Function3<Double, String, Integer, Unit>) onNextBussListener;
        this.context = context;
        this.requestCoinListener = requestCoinListener;
    }

    @Override
    public Unit invoke(Double amount, String currencyType, Integer day) {
        invoke(amount.doubleValue(), currencyType, day.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double amount, String currencyType, int day) {
        Function3<Double, String, Integer, Unit> listener = this.onNextBussListener;
        if (listener != null) {
            listener.invoke(Double.valueOf(amount), currencyType, Integer.valueOf(day));
        }
        // This runs even when no listener was given, so coins are requested after every claim that
        // reaches this callback.
        SevenDayRewardHelper.INSTANCE.requestCoins(this.context, this.requestCoinListener);
    }
}
