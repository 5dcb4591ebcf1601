/*
 * Maps a ValueAnimator's lifecycle onto AnimatedProgressBar.state and runs a completion callback
 * when the animation ends.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final Function0<Unit> callback;
    public final AnimatedProgressBar progressBar;

    public ProgressAnimatorListener(Function0<Unit> callback, AnimatedProgressBar progressBar) {
        this.callback = callback;
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Function0<Unit> current = callback;
        if (current != null) {
            current.invoke();
        }
        AnimatedProgressBar.setState(progressBar, AnimatedProgressBar.STATE_IDLE);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
        AnimatedProgressBar.setState(progressBar, AnimatedProgressBar.STATE_RUNNING);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        AnimatedProgressBar.setState(progressBar, AnimatedProgressBar.STATE_RUNNING);
    }
}
