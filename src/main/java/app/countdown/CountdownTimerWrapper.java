package app.countdown;

import PPQ66.Q6PqQP.qp6PpQPp.QP_2;
import PPQ66.Q6PqQP.qp6PpQPp.qqpQp_2;
import PPQ66.Q6Q_2;

import android.os.CountDownTimer;

public final class CountdownTimerWrapper extends CountDownTimer {
    public final qqpQp_2<Long, Q6Q_2> onTickCallback;
    public final QP_2<Q6Q_2> onFinishCallback;

    public CountdownTimerWrapper(long millisInFuture, long countDownInterval, qqpQp_2<? super Long, Q6Q_2> onTick, QP_2<Q6Q_2> onFinish) {
        super(millisInFuture, countDownInterval);
        this.onTickCallback = (qqpQp_2<Long, Q6Q_2>) onTick;
        this.onFinishCallback = onFinish;
    }

    @Override
    public void onFinish() {
        QP_2<Q6Q_2> callback = this.onFinishCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds part of the remaining time within the current minute
        long seconds = (millisUntilFinished % 60000) / 1000;
        qqpQp_2<Long, Q6Q_2> callback = this.onTickCallback;
        if (callback != null) {
            callback.invoke(Long.valueOf(seconds));
        }
    }
}
