/*
 * Supplies EASE_OUT_QUINT, a shared Interpolator that maps animation progress to eased progress.
 * Apart from that constant the class keeps no state.
 */
package app.ui.common;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
    // These instances are created but never kept.
    static {
        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
    }

    public static final Interpolator EASE_OUT_QUINT = new Interpolator() {
        // The pre-decrement sets input to input minus one before any multiplication, and all five
        // factors read the new value, giving 1 + (input - 1)^5. Input 0 gives 0, 0.5 gives 0.96875
        // and 1 gives 1, so the curve climbs fast and then levels off.
        @Override
        public float getInterpolation(float input) {
            // 1 + (input - 1)^5
            return 1f + (--input) * input * input * input * input;
        }
    };
}
