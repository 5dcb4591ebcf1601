// Colour resource ids of the info list screen.
package feature.me.core.ui;

import com.weldeza.stepcount.R;

public final class Colors {
    public static final int divider = R.color.info_divider_infolist;
}
