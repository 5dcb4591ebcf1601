/*
 * Adapts the four Animator listener events to optional Kotlin function callbacks, calling each one
 * only when it is non-null and passing the animator through unchanged. The second constructor
 * takes a bit mask and sets to null each callback whose bit is set, then delegates to the first
 * constructor.
 */
package app.heart.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import android.animation.Animator;

public class AnimatorCallbacks implements Animator.AnimatorListener {

    public AnimatorCallbacks(Function1<? super Animator, Unit> repeat,
                             Function1<? super Animator, Unit> end,
                             Function1<? super Animator, Unit> cancel,
                             Function1<? super Animator, Unit> start) {
        this.repeatCallback = (Function1<Animator, Unit>) repeat;
        this.endCallback = (Function1<Animator, Unit>) end;
        this.cancelCallback = (Function1<Animator, Unit>) cancel;
        this.startCallback = (Function1<Animator, Unit>) start;
    }

    // 掩码中置位的回调使用默认值 null
    public AnimatorCallbacks(Function1 repeat, Function1 end, Function1 cancel, Function1 start,
                             int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears repeat, 2 clears end, 4 clears cancel and 8 clears start; for example, mask
        // 13 (1+4+8) keeps only the end callback, which is how EventSink uses it.
        this((mask & 1) != 0 ? null : repeat, (mask & 2) != 0 ? null : end,
                (mask & 4) != 0 ? null : cancel, (mask & 8) != 0 ? null : start);
    }

    /**
     * These may be null, so every onAnimation method checks its field before invoking it.
     */
    public final Function1<Animator, Unit> repeatCallback;
    public final Function1<Animator, Unit> endCallback;
    public final Function1<Animator, Unit> cancelCallback;
    public final Function1<Animator, Unit> startCallback;

    public void onAnimationCancel(Animator animator) {
        if (cancelCallback != null) {
            cancelCallback.invoke(animator);
        }
    }

    public void onAnimationEnd(Animator animator) {
        if (endCallback != null) {
            endCallback.invoke(animator);
        }

    }

    public void onAnimationRepeat(Animator animator) {
        if (repeatCallback != null) {
            repeatCallback.invoke(animator);
        }
    }

    public void onAnimationStart(Animator animator) {
        if (startCallback != null) {
            startCallback.invoke(animator);
        }
    }
}
