/*
 * Shows a non-cancelable reward dialog that places an ad in its header frame, chosen by the ad
 * position type, then runs a countdown and a number animation. show() starts the countdown; when
 * it finishes, the countdown text is hidden and the confirm and close buttons are set visible. 200
 * ms after show(), a 12-second text animation starts, and its end swaps the animated view for a
 * fixed 0. Both buttons may log an event and then call finishAndNotify, which dismisses the
 * dialog, releases the ad for the type, runs the dismiss callback and posts an EmptyFlag event.
 * The animator and countdown timer fields are shared state that dismiss() cancels and clears.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.coin.flag.EmptyFlag;
import app.coin.withdraw.ad.AdPositionType;
import app.ui.grid.dialog.BaseDialog;
import app.ui.res.DialogLauncher;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;
import app.countdown.CountdownTimerWrapper;
import app.startup.init.StringCipher;

import org.greenrobot.eventbus.EventBus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class RewardDialog2 extends BaseDialog {
    /**
     * Set by animateText, cancelled by updateCountdown and dismiss, and set back to null only by
     * dismiss.
     */
    public ValueAnimator animator;
    /**
     * Created by startCountdown; dismiss cancels it and nulls it, so a second dismiss skips the
     * cancel.
     */
    public CountdownTimerWrapper countdownTimer;
    /**
     * Read at call time by showAdView, showHint, showMessage and reportAction; switching on a null
     * enum throws NullPointerException, so it must be set.
     */
    public AdPositionType type;
    /**
     * The three callbacks are optional and each is null-checked before use: onShown runs during
     * onCreate, onConfirm runs on confirm before finishing, and onDismissed runs after the ad
     * release.
     */
    public final Function0<Unit> onDismissed;
    public final Function0<Unit> onShown;
    public final Function0<Unit> onConfirm;

    /**
     * View.inflate with a fresh FrameLayout as root attaches the dark dialog layout to that frame
     * and returns the frame, so the frame is what the base dialog receives.
     */
    public RewardDialog2(Context context, AdPositionType type, Function0<Unit> onDismissed,
            Function0<Unit> onShown, Function0<Unit> onConfirm) {
        // the mask 24 and the null marker leave the last two base dialog arguments at their defaults
        super(context, View.inflate(context, LayoutIds.layoutDialogDark, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.type = type;
        this.onDismissed = onDismissed;
        this.onShown = onShown;
        this.onConfirm = onConfirm;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The base dismiss runs first, and the animator and timer are then stopped so neither
        // keeps updating views. Cancelling a running animator also fires its end listener, which
        // calls updateCountdown(0).
        if (animator != null) {
            animator.cancel();
        }
        // Nulling both fields turns a repeated dismiss into a no-op for them.
        animator = null;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /** 设置View */
    public final void setupViews() {
        // Back presses and outside touches cannot close the dialog, which leaves the close and
        // confirm buttons as its own ways to finish.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // onShown runs before the ad is placed in the header.
        if (onShown != null) {
            onShown.invoke();
        }
        showAdView();
        // Each listener forwards to a static handler with this dialog; if a view is missing, its
        // wiring is skipped instead of failing.
        ImageView closeView = findViewById(ViewIds.contentLayout);
        if (closeView != null) {
            closeView.setOnClickListener(view -> onCloseClick(this, view));
        }
        TextView confirmView = findViewById(ViewIds.spacerView);
        if (confirmView != null) {
            confirmView.setOnClickListener(view -> onConfirmClick(this, view));
        }
    }

    /** 显示广告View */
    public final void showAdView() {
        // Ten listed types call the ads channel with a null second argument, and
        // WALLET_WATCH_VIDEO attaches a banner through DialogLauncher instead. Any other type adds
        // nothing. The header view must be a FrameLayout, or the cast throws.
        switch (type) {
            case SIGN_IN:
                ChannelRegistry.getAdsChannel().showSignIn((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case NEW_COMER:
                ChannelRegistry.getAdsChannel().showBonus((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case PUNCH:
                ChannelRegistry.getAdsChannel().showClock((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case WALLET_WATCH_VIDEO:
                DialogLauncher.INSTANCE.attachBanner((FrameLayout) findViewById(ViewIds.headerLayout));
                break;
            case WALLET_RED_PACKAGE:
                ChannelRegistry.getAdsChannel().showRedpack((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case WITHDRAW_EARN:
                ChannelRegistry.getAdsChannel().showWallet((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case HOME_POP:
                ChannelRegistry.getAdsChannel().showHome((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case SEVEN_DAY_REWARD:
                ChannelRegistry.getAdsChannel().showChest((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case LUCK_CARD:
                ChannelRegistry.getAdsChannel().showLottery((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case PHRASE_RPG:
                ChannelRegistry.getAdsChannel().showTask((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            case CHARGE_RESULT:
                ChannelRegistry.getAdsChannel().showFeed((FrameLayout) findViewById(ViewIds.headerLayout), null);
                break;
            default:
                break;
        }
    }

    /** 重置View */
    public final void resetViews() {
        // Called when the countdown finishes. INVISIBLE hides the countdown text but keeps its
        // layout space, unlike GONE, while confirm and close are set visible.
        TextView countdownView = findViewById(ViewIds.footerLayout);
        if (countdownView != null) {
            countdownView.setVisibility(View.INVISIBLE);
        }
        TextView confirmView = findViewById(ViewIds.spacerView);
        if (confirmView != null) {
            confirmView.setVisibility(View.VISIBLE);
        }
        ImageView closeView = findViewById(ViewIds.contentLayout);
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs an event for the close path, only for SIGN_IN and NEW_COMER; every other type returns
     * before logging.
     */
    public final void showHint() {
        String event;
        switch (type) {
            case SIGN_IN:
                event = "";
                break;
            case NEW_COMER:
                event = "";
                break;
            default:
                return;
        }
        // the mask 131070 leaves every argument after the event name at its default
        EventLogger.logEventWithInteger(StringCipher.setExtraData(event), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 131070, null);
    }

    /**
     * The confirm-side counterpart of showHint: it logs for SIGN_IN, NEW_COMER and PUNCH, uses the
     * same argument defaults, and returns early for all other types.
     */
    public final void showMessage() {
        String event;
        switch (type) {
            case SIGN_IN:
                event = "";
                break;
            case NEW_COMER:
                event = "";
                break;
            case PUNCH:
                event = "";
                break;
            default:
                return;
        }
        EventLogger.logEventWithInteger(StringCipher.setExtraData(event), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 131070, null);
    }

    /** 使用动画更新文字视图 */
    public final void animateText(TextView textView, Number endValue, long duration, Function0<Unit> onEnd) {
        // Animates from 100 to endValue over duration milliseconds and stores the new animator in
        // the shared field that updateCountdown and dismiss cancel.
        animator = ValueAnimator.ofFloat(100F, endValue.floatValue()).setDuration(duration);
        // The pattern is built once per call and reused by every frame. Its middle part depends on
        // whether endValue is a Float; startTimerAnimation passes an Integer, so it takes the
        // non-Float branch.
        String formatParam = StringCipher.setExtraData("")
                + StringCipher.setExtraData(endValue instanceof Float ? "" : "") + 'f';
        // CycleInterpolator(100) maps progress t to sin(2π·100·t), so the fraction swings between
        // −1 and 1 a hundred times. Over 12000 ms each swing lasts 120 ms, and with end 999 the
        // value ranges from 100 − 899 = −799 to 999.
        if (animator != null) {
            animator.setInterpolator(new CycleInterpolator(100F));
        }
        if (animator != null) {
            // Each frame reformats the text through updateAnimatedText with the same pattern.
            animator.addUpdateListener(it -> updateAnimatedText(textView, formatParam, it));
        }
        if (animator != null) {
            // On end the text view gets its fixed text and onEnd runs.
            animator.addListener(new RewardDialog2$TextEndListener(textView, onEnd));
        }
        if (animator != null) {
            animator.start();
        }
    }

    public final void startCountdown(Function0<Unit> onFinished) {
        /** 持续时间 6000 至 0 */
        final class CountdownTick extends Lambda<Unit> implements Function1<Long, Unit> {
            CountdownTick() {
                super(1);
            }

            @Override
            public Unit invoke(Long p1) {
                // The boxed Long from the generic interface is unboxed into the primitive overload
                // below.
                invoke(p1.longValue());
                return Unit.INSTANCE;
            }

            public final void invoke(long p1) {
                // The view is looked up on each tick, so a missing footer view skips that update.
                TextView countdownView = RewardDialog2.this.findViewById(ViewIds.footerLayout);
                if (countdownView != null) {
                    countdownView.setText(StringCipher.setExtraData("") + p1 + "");
                }
            }
        }
        // The timer gets 6000 and 1000 along with the tick and the finish action; storing it in
        // the field lets dismiss cancel it.
        countdownTimer = new CountdownTimerWrapper(6000L, 1000L, new CountdownTick(),
                new RewardDialog2$InvokeDoneAction(onFinished));
        countdownTimer.start();
    }

    /**
     * Runs with 0 when the number animation ends. It sets dialogFrame to wrap its content, stops
     * the animator, removes the animated view with GONE, and shows the number in dialogFrame.
     */
    public final void updateCountdown(int time) {
        TextView valueView = findViewById(ViewIds.dialogFrame);
        ViewGroup.LayoutParams layoutParams = valueView != null ? valueView.getLayoutParams() : null;
        if (layoutParams != null) {
            // −2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width follows the text that
            // setText supplies below.
            layoutParams.width = -2;
        }
        if (animator != null) {
            animator.cancel();
        }
        TextView animatedView = findViewById(ViewIds.secondaryButton);
        if (animatedView != null) {
            animatedView.setVisibility(View.GONE);
        }
        TextView textView = findViewById(ViewIds.dialogFrame);
        if (textView != null) {
            textView.setText(String.valueOf(time));
        }
    }

    /**
     * Animates the secondaryButton text toward 999 over 12 s; the reset action at the end calls
     * updateCountdown(0). If the view is missing, nothing starts.
     */
    public static final void startTimerAnimation(RewardDialog2 dialog) {
        TextView textView = dialog.findViewById(ViewIds.secondaryButton);
        if (textView != null) {
            dialog.animateText(textView, Integer.valueOf(999), 12000L, new RewardDialog2$ResetCountdownAction(dialog));
        }
    }

    /**
     * Only Float values are handled. With the swing from animateText, a frame at −400 becomes 112,
     * while a frame at 550.5 passes unchanged to String.format.
     */
    public static final void updateAnimatedText(TextView textView, String formatParam, ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            float value = (Float) animatedValue;
            if (value < 100F) {
                value = 112F;
            }
            String formatted = String.format(formatParam, Math.abs(value));
            textView.setText(formatted);
        }
    }

    /** 通知上下文并关闭对话框 */
    public final void finishAndNotify() {
        // The order is: dismiss stops the timer and animator, reportAction releases the ad for the
        // type, onDismissed runs, and finally an EmptyFlag is posted on the default EventBus for
        // its subscribers.
        dismiss();
        reportAction();
        if (onDismissed != null) {
            onDismissed.invoke();
        }
        EventBus.getDefault().post(new EmptyFlag());
    }

    @Override
    public void show() {
        super.show();
        // A new countdown starts each time show() runs after the base show; its finish calls
        // onShowStart, which resets the buttons.
        startCountdown(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onShowStart(RewardDialog2.this);
                return Unit.INSTANCE;
            }
        });
        ImageView forward = findViewById(ViewIds.contentLayout);
        if (forward != null) {
            // Posting on the close view delays the animation start by 200 ms on that view's UI
            // message queue.
            forward.postDelayed(() -> startTimerAnimation(this), 200L);
        }
    }

    public static final void onShowStart(RewardDialog2 dialog) {
        dialog.resetViews();
    }

    /**
     * Confirm order: log, run onConfirm while the dialog is still showing, then finish.
     */
    public static final void onConfirmClick(RewardDialog2 dialog, View view) {
        dialog.showMessage();
        Function0<Unit> onConfirm = dialog.onConfirm;
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        dialog.finishAndNotify();
    }

    /**
     * The close path never runs onConfirm; it only logs for the types showHint covers, then
     * finishes.
     */
    public static final void onCloseClick(RewardDialog2 dialog, View view) {
        dialog.showHint();
        dialog.finishAndNotify();
    }

    /**
     * Pairs with showAdView. WALLET_WATCH_VIDEO calls DialogLauncher.dismissDialog to match
     * attachBanner, the other ten listed types call release on the ads channel, and any other type
     * does nothing.
     */
    public final void reportAction() {
        switch (type) {
            case SIGN_IN:
                ChannelRegistry.getAdsChannel().release();
                break;
            case NEW_COMER:
                ChannelRegistry.getAdsChannel().release();
                break;
            case PUNCH:
                ChannelRegistry.getAdsChannel().release();
                break;
            case WALLET_WATCH_VIDEO:
                DialogLauncher.INSTANCE.dismissDialog();
                break;
            case WALLET_RED_PACKAGE:
                ChannelRegistry.getAdsChannel().release();
                break;
            case WITHDRAW_EARN:
                ChannelRegistry.getAdsChannel().release();
                break;
            case HOME_POP:
                ChannelRegistry.getAdsChannel().release();
                break;
            case SEVEN_DAY_REWARD:
                ChannelRegistry.getAdsChannel().release();
                break;
            case LUCK_CARD:
                ChannelRegistry.getAdsChannel().release();
                break;
            case PHRASE_RPG:
                ChannelRegistry.getAdsChannel().release();
                break;
            case CHARGE_RESULT:
                ChannelRegistry.getAdsChannel().release();
                break;
            default:
                break;
        }
    }
}
