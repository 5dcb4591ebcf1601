package app.main.module.page;

import com.weldeza.stepcount.R;

/** Views of the text dialog: its text, its confirm button and its close button. */
public final class WidgetIds {
    public static final int contentText = R.id.text_dialog_content;
    public static final int confirmButton = R.id.text_dialog_confirm;
    public static final int closeButton = R.id.text_dialog_close;
}
