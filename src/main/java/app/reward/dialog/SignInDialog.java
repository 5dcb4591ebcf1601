/*
 * Shows a non-cancelable reward dialog with an ad in its header frame, where the ad call and the
 * logged events depend on the mode. onCreate wires the close and confirm buttons, starts a 4000 ms
 * progress countdown, requests the ad and then runs the shown callback. When the progress reaches
 * 100, showRewardView reveals the close and confirm controls. show() schedules a number pulse on
 * the container text 200 ms later. Either button logs an event and goes through
 * finishWithCallback, while dismiss stops both animators, releases the ad channel and empties the
 * header frame.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.coin.flag.EmptyFlag;
import app.coin.withdraw.ad.AdPositionType;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;
import app.startup.init.StringCipher;
import app.ui.grid.dialog.BaseDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

public final class SignInDialog extends BaseDialog {

    public final Function0<Unit> onDismissCallback;
    public final Function0<Unit> onShownCallback;
    /**
     * Runs the container-text pulse. It is created in startPulse, cancelled by
     * updateCountdownText, and cancelled and cleared by dismiss.
     */
    public ValueAnimator pulseAnimator;
    /**
     * Drives the progress bar up to 100. It is set in startProgress, and both finishWithCallback
     * and dismiss cancel it and set it to null, so no completion callback fires after the dialog
     * closes.
     */
    public ValueAnimator progressAnimator;
    /**
     * Selects which ad call showAd makes and which events the two buttons log. Modes outside the
     * listed cases get the banner ad and log nothing.
     */
    public AdPositionType mode;

    public SignInDialog(Context context,
                        AdPositionType mode,
                        Function0<Unit> onShown,
                        Function0<Unit> onDismiss) {
        // -1, 0, 0 with mask 24: the base dialog's default-argument constructor
        super(context, View.inflate(context, LayoutIds.layoutBannerAlt, new FrameLayout(context)), -1, 0, 0, 24, null);

        this.mode = mode;
        this.onShownCallback = onShown;
        this.onDismissCallback = onDismiss;
    }

    public final void initViews() {
        // With both flags off, back presses and outside taps do not close the dialog, so closing
        // normally goes through the button handlers, which log before finishing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Close button - click to dismiss
        ImageView close = findViewById(ViewIds.closeButton);
        if (close != null) {
            close.setOnClickListener(view -> onCloseClick(this, view));
        }
        // Confirm button
        TextView confirm = findViewById(ViewIds.footerText);
        if (confirm != null) {
            confirm.setOnClickListener(view -> onConfirmClick(this, view));
        }
        // Start progress and show reward view after completion
        startProgress(() -> {
            onRewardViewRequested(this);
            return Unit.INSTANCE;
        });
        // Load ad in the header layout
        showAd();
        // Notify that dialog has been shown
        Function0<Unit> onShown = onShownCallback;
        if (onShown != null) {
            onShown.invoke();
        }
    }

    public final void showAd() {
        // SIGN_IN and SIGN_IN_EVERY_DAY make the same sign-in ad call, and every other mode, PUNCH
        // and NEW_COMER included, gets a banner. Both fill the header frame that dismiss later
        // empties.
        switch (mode) {
            case SIGN_IN:
                ChannelRegistry.getAdsChannel().showSignIn((FrameLayout) findViewById(ViewIds.labelText), null);
                break;
            case SIGN_IN_EVERY_DAY:
                ChannelRegistry.getAdsChannel().showSignIn(
                        (FrameLayout) findViewById(ViewIds.labelText),
                        null
                );
                break;
            default:
                ChannelRegistry.getAdsChannel().showBanner(
                        (FrameLayout) findViewById(ViewIds.labelText),
                        null
                );
                break;
        }
    }

    public final void requestByMode() {
        String eventId;
        // Only SIGN_IN, NEW_COMER and PUNCH log here. Any other mode returns without an event, but
        // the confirm handler still finishes the dialog.
        switch (mode) {
            case SIGN_IN:
                eventId = "";
                break;
            case NEW_COMER:
                eventId = "";
                break;
            case PUNCH:
                eventId = "";
                break;
            default:
                return;
        }

        // 131070: default-argument mask, only the event id is passed
        EventLogger.logEventWithInteger(StringCipher.setExtraData(eventId), null, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, null, null, 131070, null);
    }

    public final void requestNewComer() {
        String eventId;
        // Called by the close handler. Unlike requestByMode there is no PUNCH case, so closing in
        // PUNCH mode logs nothing.
        switch (mode) {
            case SIGN_IN:
                eventId = "";
                break;
            case NEW_COMER:
                eventId = "";
                break;
            default:
                return;
        }
        EventLogger.logEventWithInteger(
                StringCipher.setExtraData(eventId),
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, 131070, null
        );
    }

    public final void startProgress(Function0<Unit> onComplete) {
        {
            // Given a single value, the animator counts up to 100. Over 4000 ms, onProgressUpdate
            // shows 4, 3, 2, 1 as the value crosses each multiple of 25.
            ValueAnimator newAnimator = ValueAnimator.ofInt(100);
            this.progressAnimator = newAnimator;
            if (newAnimator != null) {
                newAnimator.setDuration(4000L);
            }
            ValueAnimator current = this.progressAnimator;
            if (current != null) {
                // This listener both moves the bar and fires onComplete, so it has to be attached
                // before start().
                current.addUpdateListener(animation -> onProgressUpdate(this, onComplete, animation));
            }
            ValueAnimator animator = this.progressAnimator;
            if (animator != null) {
                animator.start();
            }
        }
    }

    public static final void startTextPulse(SignInDialog dialog) {
        TextView textView = dialog.findViewById(ViewIds.dialogContainer);

        if (textView != null) {
            // Pulses from 100 toward 999 over 12 seconds; the values shown are shaped in
            // startPulse and onPulseUpdate.
            dialog.startPulse(textView, Integer.valueOf(999), 12000L);
        }
    }

    public final void showRewardView() {
        // Runs from the progress completion callback. It makes the close icon and confirm text
        // visible and hides the progress block.
        ImageView contentLayout = findViewById(ViewIds.closeButton);
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        ConstraintLayout progressBar = findViewById(ViewIds.actionText);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        TextView summaryText = findViewById(ViewIds.footerText);
        if (summaryText != null) {
            summaryText.setVisibility(View.VISIBLE);
        }
    }

    public final void updateCountdownText(int seconds) {
        TextView frameText;
        ViewGroup.LayoutParams layoutParams = null;
        // The pulse is stopped first so its update listener cannot overwrite the text set below.
        ValueAnimator pulse = this.pulseAnimator;

        if (pulse != null) {
            pulse.cancel();
        }
        TextView frame = findViewById(ViewIds.dialogContainer);
        if (frame != null) {
            layoutParams = frame.getLayoutParams();
        }
        if (layoutParams != null) {
            // -2 is wrap_content, letting the container resize to the new text.
            layoutParams.width = -2;
        }
        // NEW_COMER at zero seconds shows a fixed string instead of 0. Every other case shows the
        // number as given.
        if (mode == AdPositionType.NEW_COMER && seconds == 0) {
            frameText = findViewById(ViewIds.dialogContainer);
            if (frameText != null) {
                frameText.setText(StringCipher.setExtraData(""));
            }
        } else {
            frameText = findViewById(ViewIds.dialogContainer);
            if (frameText != null) {
                frameText.setText(String.valueOf(seconds));
            }
        }
    }

    public final void finishWithCallback() {
        // Cancelling before dismiss keeps the progress listener from calling onComplete on a
        // closing dialog.
        ValueAnimator progressAnimator = this.progressAnimator;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        this.progressAnimator = null;
        dismiss();
        Function0<Unit> onDismiss = this.onDismissCallback;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        // Posted after the dismiss callback, so subscribers receive it once the caller has handled
        // the dismissal.
        EventBus.getDefault().post(new EmptyFlag());
    }

    @Override
    public void show() {
        super.show();

        ImageView contentLayout = findViewById(ViewIds.closeButton);
        if (contentLayout != null) {
            // Posted through the close icon's view, so the pulse starts 200 ms after the base show
            // completes.
            contentLayout.postDelayed(() -> startTextPulse(this), 200L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wiring happens here, so the buttons, progress, ad request and shown callback start each
        // time the base dialog is created.
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        ValueAnimator pulse = this.pulseAnimator;

        // Cancelling a running pulse also fires its end listener, which writes the fixed text into
        // the view.
        if (pulse != null) {
            pulse.cancel();
        }
        this.pulseAnimator = null;
        // Releases the ad channel, then clears the header frame that showAd filled.
        reportExit();
        FrameLayout headerLayout = findViewById(ViewIds.labelText);
        if (headerLayout != null) {
            headerLayout.removeAllViews();
        }
        // Repeated here so a dismiss that does not come from finishWithCallback still stops the
        // progress. After finishWithCallback the field is already null.
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.progressAnimator = null;
    }

    public final void reportExit() {
        // All three branches make the same release call.
        switch (mode) {
            case SIGN_IN:
                ChannelRegistry.getAdsChannel().release();
                break;
            case SIGN_IN_EVERY_DAY:
                ChannelRegistry.getAdsChannel().release();
                break;
            default:
                ChannelRegistry.getAdsChannel().release();
                break;
        }
    }

    public final void startPulse(TextView view, Number end, long duration) {
        {
            // Starts at 100 and ends at end, which is 999 when called from startTextPulse.
            this.pulseAnimator = ValueAnimator.ofFloat(100.0f, end.floatValue()).setDuration(duration);
            StringBuilder builder = new StringBuilder();

            builder.append(StringCipher.setExtraData(""));
            builder.append(StringCipher.setExtraData(end instanceof Float ? "" : ""));
            // The pattern joins two StringCipher results and a trailing 'f', and onPulseUpdate
            // applies it to one float.
            builder.append('f');

            String numberCap = builder.toString();
            ValueAnimator interpolated = this.pulseAnimator;

            if (interpolated != null) {
                // With CycleInterpolator(100) the fraction follows sin over 100 cycles, so the
                // value swings between 100 - 899 = -799 and 999. For example, 30 ms into 12000 ms
                // the input is 0.0025, and sin(π/2) = 1 gives 999.
                interpolated.setInterpolator(new CycleInterpolator(100.0f));
            }
            ValueAnimator updating = this.pulseAnimator;
            if (updating != null) {
                updating.addUpdateListener(animation -> onPulseUpdate(view, numberCap, animation));
            }
            ValueAnimator listening = this.pulseAnimator;
            if (listening != null) {
                listening.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Runs after a natural finish and after a running pulse is cancelled,
                        // leaving the view with this fixed text.
                        view.setText(StringCipher.setExtraData("cw=="));
                    }
                });
            }
            ValueAnimator starting = this.pulseAnimator;
            if (starting != null) {
                starting.start();
            }
        }
    }

    /**
     * Close logs through requestNewComer and confirm through requestByMode, and both then take the
     * same finish path.
     */
    public static final void onCloseClick(SignInDialog signInDialog, View view) {
        signInDialog.requestNewComer();
        signInDialog.finishWithCallback();
    }

    public static final void onConfirmClick(SignInDialog signInDialog, View view) {
        signInDialog.requestByMode();
        signInDialog.finishWithCallback();
    }

    public static final void onRewardViewRequested(SignInDialog dialog) {
        dialog.showRewardView();
    }

    public static final void onProgressUpdate(SignInDialog dialog, Function0<Unit> onComplete, ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();

        if (animatedValue instanceof Integer) {
            ProgressBar progress = dialog.findViewById(ViewIds.progressBar);
            if (progress != null) {
                progress.setProgress(((Number) animatedValue).intValue());
            }
            // areEqual compares the boxed values, so this matches only the frame where the integer
            // reaches 100.
            if (Intrinsics.areEqual(animatedValue, Integer.valueOf(100))) {
                TextView cancelButton = dialog.findViewById(ViewIds.timerText);
                if (cancelButton != null) {
                    cancelButton.setVisibility(View.GONE);
                }
                onComplete.invoke();
            } else {
                TextView cancelButton = dialog.findViewById(ViewIds.timerText);
                if (cancelButton != null) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
                TextView cancelText = dialog.findViewById(ViewIds.timerText);
                if (cancelText != null) {
                    // Integer division gives 4 for 0..24, 3 for 25..49, 2 for 50..74 and 1 for
                    // 75..99. For example, 60 / 25 = 2, so 4 - 2 shows 2.
                    cancelText.setText(String.valueOf(4 - ((Number) animatedValue).intValue() / 25));
                }
            }
        }
    }

    public static final void onPulseUpdate(TextView view, String pulseTextFormat, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();

        if (animatedValue instanceof Float) {
            // Values below 100 become 112, so the negative half of each cycle shows a constant
            // 112. For example, -799 becomes 112 while 550 stays 550.
            Object clamped = ((Number) animatedValue).floatValue() < 100.0f ? Float.valueOf(112.0f) : animatedValue;
            // The value passes through Math.abs and goes into a one-element array that fills the
            // varargs of String.format.
            String format = String.format(pulseTextFormat, Arrays.copyOf(new Object[]{Float.valueOf(Math.abs(((Number) clamped).floatValue()))}, 1));

            view.setText(format);
        }
    }
}
