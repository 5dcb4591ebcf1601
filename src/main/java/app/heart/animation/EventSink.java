/*
 * Builds and starts a float ValueAnimator in one call. Each frame's animated value goes to the
 * update callback. The optional setting callback sees the configured animator before it starts.
 * When it finishes, the end callback receives the animator itself through SyncEndAction.
 * animateFloats$default fills in masked defaults before forwarding, and one shared instance is
 * created in the static initializer.
 */
package app.heart.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.startup.init.StringCipher;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.Arrays;

public final class EventSink {

    public final static EventSink INSTANCE;

    public final void animateFloats(final long duration,
                             Interpolator interpolator,
                             final Function1<? super ValueAnimator, Unit> setting,
                             final Function1<? super ValueAnimator, Unit> end,
                             final Function1<? super Float, Unit> update,
                             float... floatValues) {
        Intrinsics.checkNotNullParameter(floatValues, StringCipher.setExtraData(""));
        ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(floatValues, floatValues.length)).setDuration(duration);
        animator.setInterpolator(interpolator);
        // Runs on every frame; invokeWithAnimatedValue does nothing when update is null, so a
        // listener is registered even without an update callback.
        animator.addUpdateListener(valueAnimator -> invokeWithAnimatedValue(update, valueAnimator));
        animator.addListener(
                // 只设置结束回调，结束时把本动画交给 end
                new AnimatorCallbacks(null, new SyncEndAction(end, animator), null, null, 13, null));

        // This runs after duration, interpolator and listeners are set but before start, so the
        // callback can store or adjust the animator before its first frame.
        if (setting != null) {
            Intrinsics.checkNotNullExpressionValue(animator, StringCipher.setExtraData(""));
            setting.invoke(animator);
        }

        animator.start();
    }

    //region Definitions
    public static final void invokeWithAnimatedValue(Function1 callback, ValueAnimator animator) {
        if (callback != null) {
            Object animatedValue = animator.getAnimatedValue();
            if (animatedValue == null)
                throw new NullPointerException(StringCipher.setExtraData(""));

            // The cast holds because ofFloat produces Float animated values; a null value throws
            // before the cast.
            callback.invoke(((Float) animatedValue).floatValue());
        }

    }

    /**
     * Mask bits choose defaults: 1 gives 700 ms, 2 a null interpolator, 4 no setting, 8 no end and
     * 16 no update. The values array and the last argument are never masked. For example, mask 2
     * keeps the caller's duration and callbacks and only forces the interpolator to null.
     */
    public static void animateFloats$default(EventSink instance, long duration,
                                             Interpolator interpolator, Function1 setting, Function1 end,
                                             Function1 update, float[] values, int mask, Object obj) {
        if ((mask & 1) != 0) {
            duration = 700L;
        }

        if ((mask & 2) != 0) {
            interpolator = null;
        }

        if ((mask & 4) != 0) {
            setting = null;
        }

        if ((mask & 8) != 0) {
            end = null;
        }

        if ((mask & 16) != 0) {
            update = null;
        }

        instance.animateFloats(duration, interpolator, setting, end, update, values);
    }
    //endregion

    static {
        EventSink instance = new EventSink();
        INSTANCE = instance;
    }
}
