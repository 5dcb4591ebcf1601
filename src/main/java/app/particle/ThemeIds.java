package app.particle;

import com.weldeza.stepcount.R;

/** The particle theme used when the app theme names none. */
public final class ThemeIds {
    public static final int defaultTheme = R.style.ParticleTheme;
}
