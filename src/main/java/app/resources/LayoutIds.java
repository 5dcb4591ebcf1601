package app.resources;

import com.weldeza.stepcount.R;

/** Layouts of the two pop-up screens: the one at the top and the one in the centre. */
public final class LayoutIds {
    public static final int layoutSplashRoot = R.layout.activity_top_dialog;
    public static final int layoutSplashSkip = R.layout.activity_center_dialog;
}
