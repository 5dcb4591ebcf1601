package app.main.common.tabs;

import com.weldeza.stepcount.R;

/* Label colours of the weather shell's tabs. */
public final class TabColors {
    public static final int normalColorRes = R.color.tab_text_normal;
    public static final int selectedColorRes = R.color.tab_text_selected;
}
