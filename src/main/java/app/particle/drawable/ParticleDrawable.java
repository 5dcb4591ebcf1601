/*
 * Abstract base for drawables that render animated particles, holding shared emission settings and
 * one paint. The constructor reads every setting from the particle styleable through a context
 * built by createThemedContext, loads the particle images from an array resource, and falls back
 * to the default display's refresh rate. Subclasses supply initParticles and updateParticles,
 * reached through onStart and onUpdate; alpha and color filter go to the paint, which also decides
 * the reported opacity.
 */
package app.particle.drawable;

import app.particle.AttrIds;
import app.particle.StyleableAttrs;
import app.particle.ThemeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.CallSuper;
import androidx.annotation.InterpolatorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Random;

public abstract class ParticleDrawable extends Drawable {

    /**
     * Shared by every instance of every subclass.
     */
    public static final Random random = new Random();

    public int velocity;
    public int spread;
    public int count;
    public float rate;
    public float speed;
    public int delay;
    public int duration;
    public int refreshRate;
    public Drawable[] particleImages;
    public Interpolator interpolator;
    public int fadeOutDuration;
    public final Paint paint = new Paint(
            /* flags */ Paint.ANTI_ALIAS_FLAG);




    public ParticleDrawable(@NonNull Context context, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // Linear motion is the default, replaced only when the theme names an interpolator
        // resource.
        this.interpolator = new LinearInterpolator();
        // With no AttributeSet, each value resolves from the themed context's theme alone, and a
        // missing attribute reads as 0.
        TypedArray a =
                createThemedContext(context, defStyleAttr, defStyleRes)
                        .obtainStyledAttributes(null, StyleableAttrs.ParticleDrawable);

        // A theme without a particleImages array makes construction throw, because
        // loadParticleImages rejects id 0.
        loadParticleImages(context, a.getResourceId(StyleableAttrs.particleImages, 0));
        setRate(a.getFloat(StyleableAttrs.rate, 0));
        setSpeed(a.getFloat(StyleableAttrs.speed, 0));
        setVelocity(a.getInteger(StyleableAttrs.velocity, 0));
        setDelay(a.getInt(StyleableAttrs.delay, 0));
        setCount(a.getInteger(StyleableAttrs.count, 0));
        refreshRate = a.getInteger(StyleableAttrs.refreshRate, 0);
        if (refreshRate == 0) {
            // No refresh rate configured: use the default display's rate
            DisplayManager systemService = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            final Display display = systemService.getDisplay(Display.DEFAULT_DISPLAY);
            final float fps = display.getRefreshRate();
            // The cast truncates, so a 59.94 Hz display gives 59.
            refreshRate = (int) fps;
        }
        setSpread(a.getInteger(StyleableAttrs.spread, 0));
        setDuration(a.getInteger(StyleableAttrs.duration, 0));
        setFadeOutDuration(a.getInteger(StyleableAttrs.fadeOutDuration, 0));
        final int interpolatorRes = a.getResourceId(StyleableAttrs.interpolator, 0);
        if (interpolatorRes != 0) {
            loadInterpolator(context, interpolatorRes);
        }
        // Recycled only after the last read, since the array cannot be used afterward.
        a.recycle();
    }

    public int getFadeOutDuration() {
        return fadeOutDuration;
    }

    public int getSpread() {
        return spread;
    }

    public final void setRate(float rate) {
        this.rate=rate;
    }

    public final void setSpread(int spread) {
        this.spread=spread;
    }

    public void loadInterpolator(Context context, @AnimRes @InterpolatorRes int resId) {
        this.interpolator = AnimationUtils.loadInterpolator(context, resId);
    }

    public int getVelocity() {
        return velocity;
    }

    public abstract void onProgress(float progress);


    /**
     * Not final and called from the constructor, so an override runs before the subclass's own
     * field initializers.
     */
    public void setVelocity(int velocity) {
        this.velocity=velocity;
     }

    /**
     * Replaces particleImages with the array's drawables in resource order.
     */
    public final void loadParticleImages(@NonNull Context context, @ArrayRes int particleResId) {
        if (particleResId == 0) {
            throw new NullPointerException("The particle resource id is zero. Make sure we have some particle images to render.");
        }
        TypedArray imageArr = context.getResources().obtainTypedArray(particleResId);
        final int imageArrCount = imageArr.length();
        particleImages = new Drawable[imageArrCount];
        for (int i = 0; i < imageArrCount; i++) {
            particleImages[i] = imageArr.getDrawable(i);
        }
        imageArr.recycle();
    }


    public int getDuration() {
        return duration;
    }

    public final void setDelay(int delay) {
        this.delay=delay;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * A color filter always reports translucent; otherwise alpha decides, e.g. 0 is transparent,
     * 255 opaque and 128 translucent.
     */
    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }
        switch (paint.getAlpha()) {
            case 0:
                return PixelFormat.TRANSPARENT;
            case 255:
                return PixelFormat.OPAQUE;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * Overrides must call super, or initParticles is skipped.
     */
    @CallSuper
    public void onStart() {
        initParticles();
    }

    public int getDelay() {
        return delay;
    }

    /**
     * Overrides must call super, or updateParticles is skipped.
     */
    @CallSuper
    public void onUpdate() {
        updateParticles();
    }

    public int getCount() {
        return count;
    }

    public float getSpeed() {
        return speed;
    }

    public final void setCount(int countValue) {
        this.count=countValue;
    }

    public Drawable[] getParticleImages() {
        return particleImages;
    }

    public abstract void updateParticles();

    public int getRefreshRate() {
        return refreshRate;
    }

    public abstract void initParticles();

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public final void setSpeed(float speedValue) {
        this.speed=speedValue;
    }

    public final void setDuration(int durationValue) {
        this.duration=durationValue;
    }

    public float getRate() {
        return rate;
    }

    /**
     * Builds a two-layer theme: the particleTheme set in the caller's theme, or the library
     * default when it is absent, with defStyleRes applied on top so its values win.
     */
    public static Context createThemedContext(@NonNull Context context,
                                               @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        // Index 0 in the result is particleTheme, the only attribute requested.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{AttrIds.particleTheme});
        int theme = attrs.getResourceId(0, 0);
        attrs.recycle();
        ContextThemeWrapper themedContext;
        // Fall back to the default particle theme when the app theme doesn't set one
        if (theme != 0) {
            themedContext = new ContextThemeWrapper(context, theme);
        } else {
            themedContext = new ContextThemeWrapper(context, ThemeIds.defaultTheme);
        }
        return new ContextThemeWrapper(themedContext, defStyleRes);
    }

    public void setFadeOutDuration(int fadeOutDurationValue) {
        this.fadeOutDuration = fadeOutDurationValue;
    }
}
