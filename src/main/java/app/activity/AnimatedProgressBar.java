/*
 * Drives the bar from 0 up to MAX_PROGRESS with a ValueAnimator and tracks whether that run is
 * idle, running or paused. start builds a fresh animator whose update listener pushes each value
 * into the bar. A ProgressAnimatorListener sets state to RUNNING on start, then runs the caller's
 * callback and sets IDLE at the end. pause and resume act only from the matching state, while stop
 * and reset cancel and drop the animator.
 */
package app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;

public final class AnimatedProgressBar extends ProgressBar {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * Final animated value; it equals ProgressBar's default max, so a full run fills the bar
     * unless max is changed elsewhere.
     */
    public static final int MAX_PROGRESS = 100; // 100%

    public ValueAnimator animator;
    public int state;
    /**
     * Last value seen by the update listener, kept alongside the bar's own progress.
     */
    public int progress;

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static so ProgressAnimatorListener can write state from animator callbacks.
     */
    public static final void setState(AnimatedProgressBar progressBar, int state) {
        progressBar.state = state;
    }

    public final void reset() {
        state = STATE_IDLE;
        setProgress(0);
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        animator = null;
    }

    public final void pause() {
        if (state == STATE_RUNNING) {
            state = STATE_PAUSED;
            ValueAnimator current = animator;
            if (current != null) {
                current.pause();
            }
        }
    }

    public final void start(long animationDuration, Function0<Unit> callback) {
        // Cancelling the old animator also fires its onAnimationEnd, so the earlier callback runs
        // and state passes through IDLE before the new run sets RUNNING.
        ValueAnimator previous = animator;
        if (previous != null) {
            previous.cancel();
        }

        animator = ValueAnimator.ofInt(MAX_PROGRESS);
        if (animator != null) {
            animator.setDuration(animationDuration);
        }
        if (animator != null) {
            animator.addUpdateListener(animation -> {
                int value = (Integer) animation.getAnimatedValue();

                // The two-argument setProgress, which animates between values, exists only from
                // API 24 (N).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setProgress(value, true);
                } else {
                    setProgress(value);
                }

                progress = value;
            });
        }
        if (animator != null) {
            animator.addListener(new ProgressAnimatorListener(callback, this));
        }
        if (animator != null) {
            animator.start();
        }
    }

    public final void resume() {
        if (state == STATE_PAUSED) {
            state = STATE_RUNNING;
            ValueAnimator current = animator;
            if (current != null) {
                current.resume();
            }
        }
    }

    public final void stop() {
        state = STATE_IDLE;
        ValueAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        animator = null;
    }
}
