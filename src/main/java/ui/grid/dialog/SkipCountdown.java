/*
 * Shows a non-cancellable dialog with an optional text. show() starts a countdown timer whose
 * callback dismisses the dialog. Every dismissal, whether from the timer or from a caller, cancels
 * and clears the timer and then runs the optional listener. The mask constructor replaces the text
 * (bit 2) or the listener (bit 4) with null.
 */
package ui.grid.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.countdown2.CallbackCountDownTimer;
import app.ui.grid.dialog.BaseDialog;

import com.weldeza.stepcount.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/* Loading dialog shown while an ad is fetched: shows its text, closes itself when its countdown ends, tells its listener when closed. */
public final class SkipCountdown extends BaseDialog {
    public final String text;
    /**
     * Set by show() and cleared on dismissal; while it is set, a further show() starts no second
     * timer.
     */
    public CallbackCountDownTimer countDownTimer;

    public SkipCountdown(Context context, String text, final Function0<Unit> dismissListener) {
        super(context, View.inflate(context, R.layout.dialog_skip_countdown_ads, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        this.text = text;
        // Cancelling stops a pending timer when a caller closes the dialog early. Clearing the
        // field lets a later show() start a new countdown.
        setOnDismissListener(dialog -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = null;
            if (dismissListener != null) {
                dismissListener.invoke();
            }
        });
    }

    public SkipCountdown(Context context, String text, Function0<Unit> dismissListener, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : dismissListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        TextView textView = findViewById(R.id.skip_countdown_text);
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    @Override
    public void show() {
        super.show();
        if (countDownTimer == null) {
            // Built with 6000L and 1000L; its callback calls dismiss(), which in turn triggers the
            // cleanup and the listener above.
            countDownTimer = new CallbackCountDownTimer(6000L, 1000L, null, () -> {
                dismiss();
                return Unit.INSTANCE;
            });
            countDownTimer.start();
        }
    }
}
