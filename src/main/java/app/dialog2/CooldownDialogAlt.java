/*
 * Runs the same countdown dialog as CooldownDialog, but it is driven by UsageLimiter's secondary
 * counter and tertiary window and inflated from a different layout. Showing it writes the
 * secondary count into the count label. While under an hour has passed since the last secondary
 * use and fewer than three are stored, it also runs an AltCooldownTicker that updates the timer
 * label each second. Confirm records a use only after that hour; any dismissal cancels and clears
 * the ticker. Toasts take their context from the clicked view.
 */
package app.dialog2;

import app.ui.grid.dialog.BaseDialog;
import app.system.util.ToastUtils;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.usage.UsageLimiter;
import app.startup.init.StringCipher;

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

public final class CooldownDialogAlt extends BaseDialog {

    public CountDownTimer countdownTimer;

    /**
     * The returned view is the new FrameLayout, since View.inflate attaches the layout to a
     * non-null root and returns that root.
     */
    private static View prepareView(Context context) {
        View viewWrapper = View.inflate(
                context,
                ResIdsTable2.resId25,
                new FrameLayout(context)
        );
        return viewWrapper;
    }

    public CooldownDialogAlt(Context context) {
        super(context, prepareView(context), -1, 0, 0, 24, null);
    }

    /**
     * If the limit is reached, it toasts and dismisses. If the hour since the last secondary use
     * has passed, it records a use, updates the count label, toasts and dismisses. Otherwise it
     * only closes and leaves the count unchanged.
     */
    public static final void onConfirmClick(CooldownDialogAlt dialogInstance, View clickedView) {
        Context appContext;
        String toastMessage;

        if (UsageLimiter.INSTANCE.isSecondaryLimitReached()) {
            appContext = clickedView.getContext();
            toastMessage = "";
        } else if (UsageLimiter.INSTANCE.isTertiaryWindowExpired()) {
            // This also stamps the tertiary start, so confirming again within the hour takes the
            // plain dismiss branch; a count of 2 becomes 3, after which isSecondaryLimitReached is
            // true.
            int updatedCount = UsageLimiter.INSTANCE.incrementSecondaryCount();

            TextView targetTextView = dialogInstance.findViewById(ViewIds.countLabel);
            if (targetTextView != null) {
                targetTextView.setText(
                        StringCipher.setExtraData("") + updatedCount + StringCipher.setExtraData("")
                );
            }

            appContext = clickedView.getContext();
            toastMessage = "";
        } else {
            dialogInstance.dismiss();
            return;
        }

        ToastUtils.show(appContext, StringCipher.setExtraData(toastMessage), Toast.LENGTH_SHORT);
        dialogInstance.dismiss();
    }

    /**
     * Without the cancel, the ticker would keep firing after the dialog is gone; the null marks
     * that no countdown is running.
     */
    public static final void onDismissed(CooldownDialogAlt dialogInstance, DialogInterface dialogArg) {
        CountDownTimer timer = dialogInstance.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        dialogInstance.countdownTimer = null;
    }

    public static final void onCloseClick(CooldownDialogAlt dialogInstance, View clickedView) {
        dialogInstance.dismiss();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        // This is set in onCreate, which Dialog runs on the first show, so every later dismissal,
        // from either button or elsewhere, reaches onDismissed.
        setOnDismissListener(
                new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        onDismissed(CooldownDialogAlt.this, dialogInterface);
                    }
                }
        );
    }

    /**
     * The remaining time is one hour minus the time since getTertiaryStart, the stamp that
     * incrementSecondaryCount writes.
     */
    public final void refreshCountdown() {
        int count = UsageLimiter.INSTANCE.getSecondaryCount();

        TextView labelView = findViewById(ViewIds.countLabel);
        if (labelView != null) {
            labelView.setText(StringCipher.setExtraData("") + count + StringCipher.setExtraData(""));
        }

        if (!UsageLimiter.INSTANCE.isTertiaryWindowExpired() && !UsageLimiter.INSTANCE.isSecondaryLimitReached()) {
            long windowMs = 3_600_000L;
            long startTime = UsageLimiter.INSTANCE.getTertiaryStart();
            long elapsed = System.currentTimeMillis() - startTime;
            // Example: a stamp 50 minutes old gives elapsed 3,000,000 ms and remaining 600,000 ms,
            // a ten-minute countdown.
            long remaining = windowMs - elapsed;

            countdownTimer = new AltCooldownTicker(remaining);
            CountDownTimer timerObj = countdownTimer;
            if (timerObj != null) {
                timerObj.start();
            }
        } else {
            TextView timerTextView = findViewById(ViewIds.timerLabel);
            // The layout is expected to contain timerLabel, as setText is called on the result
            // directly.
            timerTextView.setText(StringCipher.setExtraData(""));
        }
    }

    /**
     * This is an inner class, so its tick callbacks use the dialog's findViewById; ticks come
     * every 1,000 ms until the span ends or onDismissed cancels it.
     */
    public final class AltCooldownTicker extends CountDownTimer {
        public AltCooldownTicker(long millis) {
            super(millis, 1000L);
        }

        @Override
        public void onFinish() {
            TextView targetTextView = findViewById(ViewIds.timerLabel);
            targetTextView.setText(StringCipher.setExtraData(""));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat formatter = new DecimalFormat(StringCipher.setExtraData(""));

            // Example: 600,000 ms gives minutes 600,000 / 60,000 = 10 and seconds 0; 59,999 ms
            // gives minutes 0 and seconds 59.
            long minutes = (millisUntilFinished % 3_600_000L) / 60_000L;
            long seconds = (millisUntilFinished % 60_000L) / 1_000L;

            // With no whole minute left, only the seconds and a suffix are shown; otherwise
            // minutes and seconds are joined by a colon.
            if (minutes == 0L) {
                TextView tv = findViewById(ViewIds.timerLabel);
                tv.setText(formatter.format(seconds) + StringCipher.setExtraData(""));
            } else {
                TextView tv = findViewById(ViewIds.timerLabel);
                tv.setText(
                        formatter.format(minutes) + ":" + formatter.format(seconds) + StringCipher.setExtraData("")
                );
            }
        }
    }

    public final void bindClickListeners() {
        ImageView closeImageView = findViewById(ViewIds.closeButton);
        if (closeImageView != null) {
            closeImageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onCloseClick(CooldownDialogAlt.this, view);
                        }
                    }
            );
        }

        FrameLayout confirmContainer = findViewById(ViewIds.confirmButton);
        // The layout must provide confirmButton, as the listener is set on the result directly.
        confirmContainer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onConfirmClick(CooldownDialogAlt.this, view);
                    }
                }
        );
    }

    @Override
    public void show() {
        // On the first showing, super.show runs onCreate, so the listeners are bound before
        // refreshCountdown starts a ticker.
        super.show();
        refreshCountdown();
    }
}
