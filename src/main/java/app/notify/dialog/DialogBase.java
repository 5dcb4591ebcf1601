package app.notify.dialog;

import android.app.Dialog;
import android.content.Context;

/** Base of the in-app pop-ups: a window that is shown, closed, and tells its listener when it has closed. */
public abstract class DialogBase {

    public interface OnDismissListener {
        void onDismiss();
    }

    public final Dialog window;
    public OnDismissListener dismissListener;

    public DialogBase(Context context) {
        window = new Dialog(context);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void show() {
        window.show();
    }

    public void dismiss() {
        dismissImmediately();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void dismissImmediately() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
