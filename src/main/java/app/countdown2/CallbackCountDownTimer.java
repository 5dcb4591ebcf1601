/*
 * Adapts Android's CountDownTimer to two Kotlin function objects: each tick passes a seconds value
 * to the tick function, and the end of the countdown runs the finish function; a null function is
 * skipped.
 */
package app.countdown2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.os.CountDownTimer;

/**
 * Countdown timer with callbacks — invokes a tick function and a finish function.
 */
public final class CallbackCountDownTimer extends CountDownTimer {

    public final Function1<Long, Unit> tickCallback;
    public final Function0<Unit> finishCallback;

    public CallbackCountDownTimer(long millisInFuture, long countDownInterval,
                                  Function1<? super Long, Unit> tickCallback,
                                  Function0<Unit> finishCallback) {
        super(millisInFuture, countDownInterval);
        // The cast lets a function declared for any supertype of Long be stored as Function1<Long,
        // Unit>; only Long values are ever passed to it.
        this.tickCallback = (Function1<Long, Unit>) tickCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onFinish() {
        if (finishCallback != null)
            finishCallback.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps only the seconds within the current minute and drops whole minutes: 125500 ms
        // gives 125500 % 60000 = 5500, then 5500 / 1000 = 5.
        long seconds = (millisUntilFinished % 60000) / 1000;

        if (tickCallback != null)
            tickCallback.invoke(seconds);
    }
}
