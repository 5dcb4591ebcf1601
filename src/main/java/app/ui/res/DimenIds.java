package app.ui.res;

import com.weldeza.stepcount.R;

public final class DimenIds {

    // anim ids (0x7f01...) cannot be pinned: the build's aapt keeps type 0x01 for attr
    public static final int dimenDefault = R.anim.progress_rotate;
}
