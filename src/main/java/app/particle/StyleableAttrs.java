/*
 * Gives the particle drawable's styleable array and the index of each attribute in it, so code
 * reading a TypedArray obtained with ParticleDrawable can look up images, rate, speed, count,
 * durations and the rest by these constants.
 */
package app.particle;

import com.weldeza.stepcount.R;

/** The particle drawable's styleable and the index of each of its attributes in it. */
public final class StyleableAttrs {
    /**
     * The indices below mean something only for a TypedArray obtained with this exact array.
     */
    public static final int[] ParticleDrawable = R.styleable.ParticleDrawable;
    public static final int particleImages = R.styleable.ParticleDrawable_particleImages;
    public static final int rate = R.styleable.ParticleDrawable_particleRate;
    public static final int speed = R.styleable.ParticleDrawable_particleSpeed;
    public static final int velocity = R.styleable.ParticleDrawable_particleVelocity;
    public static final int delay = R.styleable.ParticleDrawable_particleDelay;
    public static final int count = R.styleable.ParticleDrawable_particleCount;
    public static final int refreshRate = R.styleable.ParticleDrawable_particleRefreshRate;
    public static final int spread = R.styleable.ParticleDrawable_particleSpread;
    public static final int duration = R.styleable.ParticleDrawable_particleDuration;
    public static final int fadeOutDuration = R.styleable.ParticleDrawable_particleFadeOutDuration;
    public static final int interpolator = R.styleable.ParticleDrawable_particleInterpolator;
}
