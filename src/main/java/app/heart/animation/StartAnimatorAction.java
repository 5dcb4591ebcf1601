/*
 * Zero-argument function that starts the captured ValueAnimator when invoked; RestartDelay
 * schedules it after a delay to replay the same animator with its existing listeners.
 */
package app.heart.animation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.animation.ValueAnimator;

public final class StartAnimatorAction extends Lambda implements Function0 {

    private final ValueAnimator animator;

    @Override
    public Object invoke() {
        startAnimator();
        return Unit.INSTANCE;
    }

    public final void startAnimator() {
        animator.start();
    }

    public StartAnimatorAction(ValueAnimator animator) {
        super(0);
        this.animator = animator;
    }
}
