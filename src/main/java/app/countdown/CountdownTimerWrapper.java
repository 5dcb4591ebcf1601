/*
 * Adapts Android's CountDownTimer to Kotlin function callbacks. Each tick reports the seconds part
 * of the remaining time, and finishing runs an optional callback. Either callback may be null, and
 * that event is then ignored. Timing is inherited from the base class, so start must still be
 * called on the instance.
 */
package app.countdown;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.os.CountDownTimer;

public final class CountdownTimerWrapper extends CountDownTimer {
    public final Function1<Long, Unit> onTickCallback;
    public final Function0<Unit> onFinishCallback;

    public CountdownTimerWrapper(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
        super(millisInFuture, countDownInterval);
        // The cast only narrows the parameter type; onTick only ever passes a Long.
        this.onTickCallback = (Function1<Long, Unit>) onTick;
        this.onFinishCallback = onFinish;
    }

    @Override
    public void onFinish() {
        Function0<Unit> callback = this.onFinishCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds part of the remaining time within the current minute
        long seconds = (millisUntilFinished % 60000) / 1000;
        // With 125000 ms left, 125000 % 60000 = 5000 and 5000 / 1000 = 5, so the callback receives
        // 5, not 125. Whole minutes are dropped, and the value stays within 0 to 59.
        Function1<Long, Unit> callback = this.onTickCallback;
        if (callback != null) {
            callback.invoke(Long.valueOf(seconds));
        }
    }
}
