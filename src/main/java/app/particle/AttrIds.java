package app.particle;

import com.weldeza.stepcount.R;

/** The theme attribute that names the particle theme. */
public final class AttrIds {
    public static final int particleTheme = R.attr.particleTheme;
}
