/*
 * Shows a dialog that records primary uses and counts down the wait before the next one. When
 * shown, it writes UsageLimiter's primary count into the count label. If less than an hour has
 * passed since the last recorded use and fewer than three uses are stored, it starts a
 * CooldownTicker that rewrites the timer label every second. Confirm records a use only after that
 * hour; close just dismisses. The dismiss listener cancels and clears the ticker, so a countdown
 * lasts one showing at most.
 */
package app.dialog2;

import app.ui.grid.dialog.BaseDialog;
import app.system.util.ToastUtils;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.usage.UsageLimiter;
import app.startup.init.StringCipher;
import app.base.context.AppContext;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public final class CooldownDialog extends BaseDialog {

    public CountDownTimer countdownTimer;

    /**
     * View.inflate with a non-null root attaches the layout to that root and returns the root, so
     * the dialog content is the new FrameLayout wrapping the inflated layout.
     */
    private static View prepareView(Context context) {
        View inflatedView = View.inflate(
                context,
                ResIdsTable2.resId30,
                new FrameLayout(context)
        );
        return inflatedView;
    }

    public CooldownDialog(Context context) {
        super(context, prepareView(context), -1, 0, 0, 24, null);
    }

    /**
     * There are three outcomes. If the primary limit is reached, it shows a toast and dismisses.
     * If the hourly window has expired, it records one more use, shows the new count, toasts and
     * dismisses. Otherwise it is still inside the hour after the last use, so it dismisses with no
     * toast and no change.
     */
    public static final void onConfirmClick(CooldownDialog dialogInstance, View clickedView) {
        Context appCtx;
        String toastMsg;

        if (UsageLimiter.INSTANCE.isPrimaryLimitReached()) {
            appCtx = AppContext.getContext();
            toastMsg = "";
        } else if (UsageLimiter.INSTANCE.isSecondaryWindowExpired()) {
            // incrementPrimaryCount also stamps now as the secondary start, so a second confirm
            // within the next hour takes the plain dismiss branch; for example, a count of 1
            // becomes 2.
            int updatedCount = UsageLimiter.INSTANCE.incrementPrimaryCount();
            TextView countView = dialogInstance.findViewById(ViewIds.countLabel);
            if (countView != null) {
                countView.setText(StringCipher.setExtraData("") + updatedCount + StringCipher.setExtraData(""));
            }
            appCtx = AppContext.getContext();
            toastMsg = "";
        } else {
            dialogInstance.dismiss();
            return;
        }

        ToastUtils.show(appCtx, StringCipher.setExtraData(toastMsg), Toast.LENGTH_SHORT);
        dialogInstance.dismiss();
    }

    /**
     * Cancelling stops further onTick and onFinish calls after the dialog is gone; clearing the
     * field lets the next refreshCountdown start a fresh ticker.
     */
    public static final void onDismissed(CooldownDialog dialogInstance, DialogInterface dialogParam) {
        CountDownTimer timer = dialogInstance.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        dialogInstance.countdownTimer = null;
    }

    public static final void onCloseClick(CooldownDialog dialogInstance, View clickedView) {
        dialogInstance.dismiss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        setOnDismissListener(dialogParam -> onDismissed(this, dialogParam));
    }

    /**
     * The ticker length is what remains of the one-hour window that incrementPrimaryCount opened
     * by writing the secondary start time.
     */
    public final void refreshCountdown() {
        int count = UsageLimiter.INSTANCE.getPrimaryCount();

        TextView headerView = findViewById(ViewIds.countLabel);
        if (headerView != null) {
            headerView.setText(StringCipher.setExtraData("") + count + StringCipher.setExtraData(""));
        }

        // The countdown runs only while the hour since the last use is still open and the count is
        // below three; otherwise the timer label gets a fixed text.
        if (!UsageLimiter.INSTANCE.isSecondaryWindowExpired() && !UsageLimiter.INSTANCE.isPrimaryLimitReached()) {
            long windowMillis = 60 * 60 * 1000;
            long startTime = UsageLimiter.INSTANCE.getSecondaryStart();
            long currentTime = System.currentTimeMillis();
            long timeElapsed = currentTime - startTime;
            // Example: a last use 20 minutes ago gives elapsed 1,200,000 ms, so remaining is
            // 3,600,000 − 1,200,000 = 2,400,000 ms, a 40-minute countdown.
            long remainingTime = windowMillis - timeElapsed;

            countdownTimer = new CooldownTicker(remainingTime);
            CountDownTimer timer = countdownTimer;
            if (timer != null) {
                timer.start();
            }
        } else {
            TextView timerView = findViewById(ViewIds.timerLabel);
            if (timerView != null) {
                timerView.setText(StringCipher.setExtraData(""));
            }
        }
    }

    public final void bindClickListeners() {
        ImageView closeIcon = findViewById(ViewIds.closeButton);
        if (closeIcon != null) {
            closeIcon.setOnClickListener(clicked -> onCloseClick(this, clicked));
        }

        FrameLayout confirmButton = findViewById(ViewIds.confirmButton);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(clicked -> onConfirmClick(this, clicked));
        }
    }

    @Override
    public void show() {
        // super.show comes first because Dialog runs onCreate on the first show, which binds the
        // click and dismiss listeners before the countdown starts.
        super.show();
        refreshCountdown();
    }

    /**
     * This is an inner class, so its callbacks can look up views on the enclosing dialog until
     * onDismissed cancels it or the span runs out; ticks come every 1,000 ms.
     */
    public final class CooldownTicker extends CountDownTimer {
        public CooldownTicker(long totalMillis) {
            super(totalMillis, 1000L);
        }

        @Override
        public void onFinish() {
            TextView timerView = CooldownDialog.this.findViewById(ViewIds.timerLabel);
            if (timerView != null) {
                timerView.setText(StringCipher.setExtraData(""));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat formatter = new DecimalFormat(StringCipher.setExtraData(""));

            // Example: 2,400,000 ms left gives minutes (2,400,000 % 3,600,000) / 60,000 = 40 and
            // seconds (2,400,000 % 60,000) / 1,000 = 0; 45,500 ms gives 0 minutes and 45 seconds.
            long minutesComponent = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
            long secondsComponent = (millisUntilFinished % (60 * 1000)) / 1000;

            // With no whole minute left, only the seconds and a suffix are shown; otherwise
            // minutes and seconds are joined by a colon.
            if (minutesComponent == 0L) {
                TextView timerView = CooldownDialog.this.findViewById(ViewIds.timerLabel);
                if (timerView != null) {
                    timerView.setText(formatter.format(secondsComponent) + StringCipher.setExtraData(""));
                }
            } else {
                TextView timerView = CooldownDialog.this.findViewById(ViewIds.timerLabel);
                if (timerView != null) {
                    timerView.setText(
                            formatter.format(minutesComponent) + ":" +
                                    formatter.format(secondsComponent) + StringCipher.setExtraData("")
                    );
                }
            }
        }
    }
}
