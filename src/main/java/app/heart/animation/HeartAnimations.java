/*
 * Runs a repeating scale pulse on a View and keeps at most one registered animator per view in a
 * concurrent map. playHeartAnimLoop starts an EventSink animation in which the setting callback
 * stores the animator under the view before start. Its update callback writes each value to both
 * scale axes. Its end callback restarts the same animator 300 ms later while the view still has an
 * entry. stopHeartAnim removes the entry, so the pulse stops when the current pass ends rather
 * than being cancelled mid-pass.
 */
package app.heart.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import app.startup.init.StringCipher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class HeartAnimations {

    //记录重复播放动画的控件信息
    public static final ConcurrentHashMap<View, Animator> animators = new ConcurrentHashMap<>();

    public static final void stopHeartAnim(View view) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        if (animators.containsKey(view)) {
            animators.remove(view);
        }
    }

    public static final void playHeartAnimLoop(
            View view,
            long duration,
            float[] floatValues) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(floatValues, StringCipher.setExtraData(""));
        // A view that already has a stored animator is left alone, so repeated calls do not stack
        // loops; after stopHeartAnim, a new call can start a fresh animator while the old one
        // finishes its last pass.
        if (animators.get(view) != null) return;

        // Mask 2 forces a null interpolator; the given duration, the three callbacks and the
        // copied values are passed through.
        EventSink.animateFloats$default(
                EventSink.INSTANCE,
                duration,
                null,
                new AnimatorStore(view),
                new RestartDelay(view),
                new ScaleSetter(view),
                Arrays.copyOf(floatValues, floatValues.length), 2, null);
    }

    public static final ConcurrentHashMap getAnimators() {
        return animators;
    }

    // 掩码第 1 位使用默认时长，第 2 位使用默认缩放序列
    public static void playHeartAnimLoop(View view, long duration, float[] floatValues, int mask, Object marker) {
        // Bit 1 selects 1000 ms. Bit 2 selects a sequence that shrinks to 0.8, grows to 1.2 and
        // ends back at 1, so each pass starts and ends at normal size.
        if ((mask & 1) != 0) {
            duration = 1000L;
        }
        if ((mask & 2) != 0) {
            floatValues = new float[]{1f, 0.9f, 0.8f, 0.9f, 1f, 1.1f, 1.2f, 1.1f, 1f};
        }
        HeartAnimations.playHeartAnimLoop(view, duration, floatValues);
    }

    static final class AnimatorStore extends Lambda implements Function1 {

        private final View targetView;

        @Override
        public Object invoke(Object p1) {
            invoke((ValueAnimator) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(ValueAnimator animator) {
            Intrinsics.checkNotNullParameter(animator, StringCipher.setExtraData(""));
            // The entry is written before animator.start, so RestartDelay finds it at the first
            // end unless stopHeartAnim has removed it.
            HeartAnimations.getAnimators().put(targetView, animator);
        }

        AnimatorStore(View view) {
            super(1);
            this.targetView = view;
        }
    }

    static final class RestartDelay extends Lambda implements Function1 {

        private final View targetView;

        @Override
        public Object invoke(Object p1) {
            invoke((ValueAnimator) p1);
            return Unit.INSTANCE;
        }

        // 控件仍在记录中时，延迟 300ms 重新播放
        public final void invoke(final ValueAnimator animator) {
            Intrinsics.checkNotNullParameter(animator, StringCipher.setExtraData(""));
            // This lookup is the loop's only stop condition: with no entry, the animator is not
            // restarted.
            if (HeartAnimations.getAnimators().get(targetView) == null) {
                return;
            } else {
                // The same animator and its listeners are reused, so each restart again updates
                // scale and ends back here.
                HandlerUtilsKt.runDelayed(300L, new StartAnimatorAction(animator));
            }
        }

        RestartDelay(View view) {
            super(1);
            this.targetView = view;
        }
    }

    static final class ScaleSetter extends Lambda implements Function1 {
        private final View targetView;

        @Override
        public Object invoke(Object p1) {
            invoke(((Number) p1).floatValue());
            return Unit.INSTANCE;
        }

        public final void invoke(float it) {
            // Using one value for both axes keeps the view's proportions while it pulses.
            targetView.setScaleX(it);
            targetView.setScaleY(it);
        }

        ScaleSetter(View view) {
            super(1);
            this.targetView = view;
        }
    }
}
