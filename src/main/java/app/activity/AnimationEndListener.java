/*
 * Bridges an Animator's end event to a Kotlin Function0 callback, so the end of an animation
 * triggers caller code.
 */
package app.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Animation end listener.
 *
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final Function0<Unit> callback;

    public AnimationEndListener(final Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null callback is accepted and turns the end event into a no-op.
        if (callback != null) {
            callback.invoke();
        }
    }
}
