package com.apus.animation.weather.effect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import PQ6.q6pppQPp6.QP.QP.QP.q6pppQPp6.Q6.QP_2;

/**
 * Stand-in for the weather effect library's animation view (not served): holds the loaded effect and its running
 * state, and draws nothing. QP() clears the effect, QP(data) loads one.
 */
public class AnimatableView extends View {
    public QP_2 data;
    public boolean running;

    public AnimatableView(Context context) {
        super(context);
    }

    public AnimatableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void QP() {
        running = false;
        data = null;
    }

    public void QP(QP_2 data) {
        this.data = data;
    }

    public void start() {
        running = data != null;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
