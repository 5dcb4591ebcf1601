// String resource ids of the info list screen.
package feature.me.core.ui;

import com.weldeza.stepcount.R;

public final class Strings {
    public static final int toastMessage = R.string.info_toast_infolist;
    public static final int infoFormat = R.string.info_format_infolist;
}
