/*
 * Adapts an Animator end event to a callback that expects a ValueAnimator. It ignores the animator
 * passed in, hands the end callback the ValueAnimator captured at construction, and does nothing
 * when no end callback was given.
 */
package app.heart.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class SyncEndAction extends Lambda implements Function1 {
    private final Function1<ValueAnimator, Unit> endCallback;
    private final ValueAnimator syncAnim;

    @Override
    public Object invoke(Object p1) {
        invoke((Animator) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Animator it) {
        if (endCallback != null) {
            endCallback.invoke(syncAnim);
        }
    }

    public SyncEndAction(final Function1<? super ValueAnimator, Unit> endCallback,
                  ValueAnimator syncAnim) {
        super(1);
        this.endCallback = (Function1<ValueAnimator, Unit>) endCallback;
        this.syncAnim = syncAnim;
    }
}
