package app.ui.res2;

import com.weldeza.stepcount.R;

public final class DimenIds {
    // anim ids (0x7f01...) cannot be pinned: the build's aapt keeps type 0x01 for attr
    public static final int dimenLarge = R.anim.wallet_exit;
    public static final int dimenSmall = R.anim.wallet_enter;
}
