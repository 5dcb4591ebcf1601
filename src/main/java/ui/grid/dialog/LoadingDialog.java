/*
 * Shows a non-cancellable dialog with a spinner and an optional text, and runs an optional
 * callback whenever the dialog is dismissed. The second constructor takes a mask: bit 2 replaces
 * the text with null and bit 4 replaces the listener with null, so a mask of 6 drops both.
 */
package ui.grid.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.grid.dialog.BaseDialog;

import com.weldeza.stepcount.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/* Loading dialog shown while a screen waits for data: a spinner and its text; tells its listener when closed. */
public final class LoadingDialog extends BaseDialog {
    /**
     * May be null, in which case the layout's own text stays.
     */
    public final String text;

    public LoadingDialog(Context context, String text, final Function0<Unit> dismissListener) {
        super(context, View.inflate(context, R.layout.dialog_loading, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.text = text;
        // Runs on every way the dialog can close; a null listener is skipped.
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.invoke();
            }
        });
    }

    public LoadingDialog(Context context, String text, Function0<Unit> dismissListener, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : dismissListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close it, so only dismiss() calls end it.
        setCancelable(false);
        TextView textView = findViewById(R.id.loading_dialog_text);
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }
}
