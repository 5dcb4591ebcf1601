/*
 * Animates the bar's progress up to 100 over ten seconds with a ValueAnimator, feeding each
 * animated value into setProgress. A caller-supplied callback is attached through
 * AnimationEndListener and runs when the animator ends. cancelAnimation stops the run and drops
 * the animator reference.
 */
package app.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Animated progressBar.
 *
 */
public final class AnimatedProgressBar2 extends ProgressBar {

    public static final class Companion {
    }

    public ValueAnimator animator;

    public AnimatedProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnimatedProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void startAnimation(final Function0<Unit> onEnd) {
        // A new animator is built on every call and replaces the field, so a running one is no
        // longer reachable through cancelAnimation.
        animator = ValueAnimator.ofInt(100);
        if (animator != null) {
            animator.setDuration(10 * 1000);
        }
        if (animator != null) {
            animator.addUpdateListener(animation -> {
                int curProgress = (Integer) animation.getAnimatedValue();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The two-argument setProgress exists only on API 24 and up, where it animates
                    // between steps; older releases jump straight to the value.
                    setProgress(curProgress, true);
                } else {
                    setProgress(curProgress);
                }
            });
        }
        if (animator != null) {
            animator.addListener(new AnimationEndListener(onEnd));
        }
        // Any exception from start is swallowed, which leaves the bar at its current progress and
        // never runs onEnd.
        try {
            if (animator != null) {
                animator.start();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * ValueAnimator.cancel also delivers onAnimationEnd, so the onEnd callback still runs. Nulling
     * the field afterwards makes further calls do nothing.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }

        this.animator = null;
    }
}
