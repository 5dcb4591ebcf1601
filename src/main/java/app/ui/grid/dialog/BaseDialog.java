package app.ui.grid.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/* Base of the app's dialogs: shows the given content view in a window of the given size and gravity. */
public class BaseDialog extends Dialog {
    public final View contentView;
    public final int width;
    public final int height;
    public final int gravity;

    public BaseDialog(Context context, View contentView, int width, int height, int gravity) {
        super(context);
        this.contentView = contentView;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, View contentView, int width, int height, int gravity, int mask, DefaultConstructorMarker marker) {
        this(context, contentView, (mask & 4) != 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width,
                (mask & 8) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, (mask & 16) != 0 ? Gravity.CENTER : gravity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }
}
