package app.core.ui.popup;

import com.weldeza.stepcount.R;

/** Colour of the highlighted words in the pop-ups' message. */
public final class ColorIds {
    public static final int dimenSplashMargin = R.color.popup_highlight;
}
