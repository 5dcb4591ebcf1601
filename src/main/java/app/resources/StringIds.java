package app.resources;

import com.weldeza.stepcount.R;

/** Views of the pop-up screens: the message, the close button and the two action buttons. */
public final class StringIds {
    public static final int stringVersion = R.id.popup_message;
    public static final int stringLoading = R.id.popup_close;
    public static final int stringRetry = R.id.popup_submit;
    public static final int stringAgree = R.id.popup_action;
}
