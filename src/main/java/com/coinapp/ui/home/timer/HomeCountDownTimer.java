// The coin home's countdown timer type.
package com.coinapp.ui.home.timer;

import android.os.CountDownTimer;

public abstract class HomeCountDownTimer extends CountDownTimer {
    public HomeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
