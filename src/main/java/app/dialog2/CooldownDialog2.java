/* Drink-water dialog of the step home screen: counts glasses (up to 8), one per hour, with a countdown to the next. */
package app.dialog2;

import app.ui.grid.dialog.BaseDialog;
import app.system.util.ToastUtils;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.usage.UsageLimiter;
import app.startup.init.StringCipher;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * The countdown timer is shared between show(), which starts it, and the dismiss listener, which
 * stops it.
 */
public final class CooldownDialog2 extends BaseDialog {

    /**
     * Non-null only while a countdown from show() is running; the dismiss listener cancels it and
     * sets it to null.
     */
    public CountDownTimer countdownTimer;

    public CooldownDialog2(Context context) {
        super(context, View.inflate(context, ResIdsTable2.resId30, new FrameLayout(context)), -1, 0, 0, 24, null);
    }

    /**
     * There are three outcomes. At the tertiary limit, the click only shows a toast. Once the
     * primary window has expired, it increments the count, writes the new count into the label and
     * shows a toast. While the window is still running, nothing is counted and no toast shows.
     * Every path ends by dismissing the dialog.
     */
    public static final void onConfirmClick(CooldownDialog2 dialogInstance, View clickedView) {
        if (UsageLimiter.INSTANCE.isTertiaryLimitReached()) {
            ToastUtils.show(clickedView.getContext(), StringCipher.setExtraData(""), Toast.LENGTH_SHORT);
        } else if (UsageLimiter.INSTANCE.isPrimaryWindowExpired()) {
            int updatedCount = UsageLimiter.INSTANCE.incrementTertiaryCount();
            TextView countView = dialogInstance.findViewById(ViewIds.countLabel);
            if (countView != null) {
                countView.setText(StringCipher.setExtraData("") + updatedCount + StringCipher.setExtraData(""));
            }
            ToastUtils.show(clickedView.getContext(), StringCipher.setExtraData(""), Toast.LENGTH_SHORT);
        }
        dialogInstance.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View closeIcon = findViewById(ViewIds.closeButton);
        if (closeIcon != null) {
            closeIcon.setOnClickListener(clicked -> dismiss());
        }
        View confirmButton = findViewById(ViewIds.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(clicked -> onConfirmClick(this, clicked));
        }
        // Cancelling on dismiss stops ticks that would otherwise keep writing to the closed
        // dialog's timer label.
        setOnDismissListener(dialog -> {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = null;
        });
    }

    @Override
    public void show() {
        super.show();
        TextView countView = findViewById(ViewIds.countLabel);
        if (countView != null) {
            countView.setText(StringCipher.setExtraData("") + UsageLimiter.INSTANCE.getTertiaryCount() + StringCipher.setExtraData(""));
        }
        final TextView timerView = findViewById(ViewIds.timerLabel);
        if (timerView == null) {
            return;
        }
        // With the window over or the limit reached, there is no countdown, so the label gets
        // fixed text and no timer is created.
        if (UsageLimiter.INSTANCE.isPrimaryWindowExpired() || UsageLimiter.INSTANCE.isTertiaryLimitReached()) {
            timerView.setText(StringCipher.setExtraData(""));
            return;
        }
        // One hour minus the time since the primary start. A start 20 minutes ago gives 3,600,000
        // - 1,200,000 = 2,400,000 ms left.
        long remaining = 60 * 60 * 1000 - (System.currentTimeMillis() - UsageLimiter.INSTANCE.getPrimaryStart());
        countdownTimer = new CountDownTimer(remaining, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat formatter = new DecimalFormat(StringCipher.setExtraData(""));
                // Minutes are whole 60,000 ms units and seconds are the remainder divided by 1000,
                // so 754,000 ms shows as 12 and 34.
                timerView.setText(formatter.format(millisUntilFinished / 60000) + ":"
                        + formatter.format(millisUntilFinished % 60000 / 1000) + StringCipher.setExtraData(""));
            }

            @Override
            public void onFinish() {
                timerView.setText(StringCipher.setExtraData(""));
            }
        };
        countdownTimer.start();
    }
}
