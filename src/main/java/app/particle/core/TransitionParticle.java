/*
 * Moves one drawable from its offset toward a target point over time and draws it there.
 * updatePosition turns the time since startTime into a fraction of delayTime, advances each axis
 * by the part of the distance covered since the previous call plus drift, clamps at the target,
 * then moves the drawable's bounds. isRunning stays true until that fraction reaches 1, and
 * recycle clears positions and targets for reuse from the pool.
 */
package app.particle.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

public class TransitionParticle extends SimplePoolable {

    public Drawable particleDrawable;

    public float targetY;
    public float positionY;

    public float fractionRange;
    public float progress;
    public float targetX;

    public float drift;
    public float positionX;
    /**
     * Compared against SystemClock.uptimeMillis, so it must be set on that same clock.
     */
    public long startTime;


    public boolean isRunning() {
        return 1.f > this.progress;
    }

    public void updatePosition(long delayTime) {
        float distanceY = targetY - offsetY;
        float distanceX = targetX - offsetX;
        float f = (float) (SystemClock.uptimeMillis() - startTime) * 1.f / delayTime;
        // The step is the fraction gained since the last call, scaled by distance over
        // fractionRange; e.g. delayTime 1000 and 500 ms elapsed give f 0.5, and with progress 0.4,
        // fractionRange 1 and distanceX 200 the X step is 0.1 * 200 = 20.
        float time = (f - progress) * distanceX / fractionRange;
        float t2 = (f - progress) * distanceY / fractionRange;
        // An axis already exactly on its target gets no further step or drift.
        if (positionX != targetX) {
            positionX += (time + drift);
        }
        if (positionY != targetY) {
            positionY += (t2 + drift);
        }

        // Storing the fraction makes the next call move only by the time elapsed since this one.
        progress = f;
        // Clamp so the particle doesn't overshoot its target
        if (offsetX > targetX && positionX < targetX) {
            positionX = targetX;
        } else if (offsetX < targetX && positionX > targetX) {
            positionX = targetX;
        }
        if (offsetY > targetY && positionY < targetY) {
            positionY = targetY;
        } else if (offsetY < targetY && positionY > targetY) {
            positionY = targetY;
        }
        if (particleDrawable != null) {
            final int intrinsicWidth = particleDrawable.getIntrinsicWidth();
            final int intrinsicHeight = particleDrawable.getIntrinsicHeight();
            // Bounds start at the truncated position and span the drawable's intrinsic size.
            particleDrawable.setBounds((int) positionX,
                    (int) positionY,
                    (int) (positionX + intrinsicWidth), (int) positionY + intrinsicHeight);
            Log.i("TransitionParticle", "onUpdate:" + particleDrawable.getBounds() + " currentAnimationFraction:" + f);
        }

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (particleDrawable != null) {
            particleDrawable.draw(canvas);
        }
    }

    @Override
    public void recycle() {
        super.recycle();
        this.positionX = 0.f;
        this.positionY = 0.f;
        this.targetY = 0.f;
        this.targetX = 0.f;
    }
}
