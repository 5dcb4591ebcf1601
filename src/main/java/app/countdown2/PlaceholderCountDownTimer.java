package app.countdown2;

import android.os.CountDownTimer;

/**
 * Countdown timer with zero duration and zero interval.
 */
public final class PlaceholderCountDownTimer extends CountDownTimer {

    protected PlaceholderCountDownTimer() {
        super(0, 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
