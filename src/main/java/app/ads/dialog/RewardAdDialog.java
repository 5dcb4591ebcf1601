/*
 * Runs a reward-ad dialog: it shows a banner and a coin progress bar, then counts down six seconds
 * before offering a reward video. When the countdown ends or the hide button is tapped,
 * hideCountdown stops the timer and, if the task is enabled, requests a reward video and opens a
 * skip dialog whose listener reveals the retry button. The video hook reports a value and type,
 * which reach resultCallback through finish(false, ...), while the retry button calls finish(true)
 * and so runs dismissListener instead. The timer field is shared by startCountdown, hideCountdown
 * and dismiss, and each of the last two cancels it and clears it to null.
 */
package app.ads.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.stub.NoopHooks;
import app.coin.withdraw.CoinState;
import app.startup.init.StringCipher;
import app.coin.home.AppPrefs;
import app.coin.home.LayoutIds;
import app.coin.home.ViewIds;
import app.ui.dialog.actionsheet.SheetLauncher;
import app.countdown2.CallbackCountDownTimer;
import app.system.util.ToastUtils;
import app.ui.grid.dialog.BaseDialog;
import ui.grid.dialog.SkipCountdown;
import app.base.context.AppContext;

import com.weldeza.bridge.ads.IAdsChannel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RewardAdDialog extends BaseDialog {
    public final Context context;
    public final Function0<Unit> dismissListener;
    public final Function2<Double, String, Unit> resultCallback;
    /**
     * Holds the running countdown so that hideCountdown or dismiss can cancel it; it is null
     * before show and after either of those runs.
     */
    public CallbackCountDownTimer countDownTimer;
    /**
     * Set only by attachAdView, and only when the context is an Activity; openAd hands it to the
     * native ad call, so it is still null if the reward hook opens the ad before any view was
     * attached.
     */
    public View adContainerView;

    public RewardAdDialog(Context context, int themeResId, Function0<Unit> dismissCallback, Function2<? super Double, ? super String, Unit> resultCallback) {
        // The view must exist before the superclass constructor runs, which is why inflateView is
        // static and takes the context directly.
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.context = context;
        this.dismissListener = dismissCallback;
        // The cast does not affect calls: the wildcards accept any Double and String, which is all
        // finish ever passes.
        this.resultCallback = (Function2<Double, String, Unit>) resultCallback;
    }

    private static View inflateView(Context context) {
        // A fresh FrameLayout is passed as the parent, so View.inflate attaches the layout to it
        // and returns that FrameLayout rather than the layout root.
        View view = View.inflate(context, LayoutIds.layoutFooter, new FrameLayout(context));
        return view;
    }

    public final void setupViews() {
        // With both flags off, back presses and outside taps are ignored, so the user leaves
        // through the buttons wired below or through the reward flow.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        attachAdLayout();
        // Each view is looked up and wired only if present; this one ends the countdown early
        // through hideCountdown.
        ImageView imageView = findViewById(ViewIds.listView);
        if (imageView != null) {
            imageView.setOnClickListener((View.OnClickListener) (view) -> onHideClick(this, view));
        }
        // Closes the dialog as skipped, so only dismissListener runs.
        ImageView imageView2 = findViewById(ViewIds.retryButton);
        if (imageView2 != null) {
            imageView2.setOnClickListener((View.OnClickListener) (view) -> onCloseClick(this, view));
        }
        ImageView imageView3 = findViewById(ViewIds.searchField);
        if (imageView3 != null) {
            imageView3.setOnClickListener((View.OnClickListener) (view) -> onOpenAdClick(this, view));
        }
        // Draws the starting progress before any sheet can refresh it.
        updateProgress();
    }

    public static final void onOpenAdClick(RewardAdDialog this$0, View view) {
        // When a reward is available the sheet receives a ProgressRefresher, letting it make this
        // dialog recompute its progress; otherwise a toast is shown instead.
        if (ChannelRegistry.getHomeChannel().isRewardAvailable()) {
            SheetLauncher.instance.show3(this$0.context, new ProgressRefresher(this$0));
            return;
        }
        Context context = AppContext.getContext();
        ToastUtils.show(context, StringCipher.setExtraData(""), 0, 4, null);
    }

    public final void attachAdLayout() {
        // The view with this id must be a ConstraintLayout, or the cast throws ClassCastException.
        ChannelRegistry.getAdsChannel().showBanner((ConstraintLayout) findViewById(ViewIds.backButton), null);
    }

    public final void attachAdView() {
        if (context instanceof Activity) {
            adContainerView = ChannelRegistry.getAdsChannel().createAdView(context);
            ChannelRegistry.getAdsChannel().showView(context, (Activity) context, adContainerView);
        }
    }

    public final void openAd() {
        if (context instanceof Activity) {
            ChannelRegistry.getAdsChannel().showNativeAd((Activity) context, adContainerView);
        }
    }

    /**
     * Requests a reward video and reacts through the hook methods: onPairStub reports the result
     * and opens the native ad, and onRecycleStub preloads another video and attaches a new ad
     * view.
     */
    public final void loadAdWithCallback(final Function2<? super Double, ? super String, Unit> callback) {
        NoopHooks adStatusCallback = new NoopHooks() {
            @Override
            public void onCreateStub() {
                super.onCreateStub();
            }

            @Override
            public void onRestartStub() {
                super.onRestartStub();
            }

            @Override
            public void onPairStub(String param, String epName) {
                super.onPairStub(param, epName);
                // A null value becomes 0.0 and a null type becomes an empty string, for example
                // ("2.5", null) gives (2.5, ""); text that is not a number makes parseDouble throw
                // NumberFormatException.
                callback.invoke(param != null ? Double.parseDouble(param) : 0.0d, epName == null ? "" : epName);
                onOpenAdFor(RewardAdDialog.this);
            }

            @Override
            public void onResumeStub() {
                super.onResumeStub();
            }

            @Override
            public void onRecycleStub() {
                super.onRecycleStub();
                ChannelRegistry.getAdsChannel().preloadRewardVideo();
                loadAdFor(RewardAdDialog.this);
            }
        };
        IAdsChannel adsChannel = ChannelRegistry.getAdsChannel();
        Context context = this.context;
        // A context that is not an Activity is passed on as null.
        adsChannel.showRewardVideo(context instanceof Activity ? (Activity) context : null, adStatusCallback);
    }

    public final void hideCountdown() {
        // Stopping the timer here means that tapping hide during the countdown keeps
        // FinishListener from running this method a second time.
        TextView textView = findViewById(ViewIds.hintText);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        // With the task disabled, only the countdown is stopped; no video is requested and no skip
        // dialog appears.
        if (!ChannelRegistry.getHomeChannel().isTaskEnabled(this.context)) {
            return;
        }
        // Turns the video result into finish with skipped set to false, so the value and type go
        // to resultCallback.
        final class RewardResultHandler extends Lambda implements Function2 {
            RewardResultHandler() {
                super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                // The generic entry unboxes the two arguments and forwards them to the typed
                // overload.
                invoke(((Number) p1).doubleValue(), (String) p2);
                return Unit.INSTANCE;
            }

            public final void invoke(double p1, String p2) {
                finishWith(RewardAdDialog.this, false, p1, p2);
            }
        }
        // The video is requested first and the skip dialog is opened right after, without waiting
        // for the video.
        loadAdWithCallback(new RewardResultHandler());
        final class RetryButtonRevealer extends Lambda implements Function0 {
            RetryButtonRevealer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // When the skip dialog calls back, an event is logged and the retry button is made
                // visible.
                EventLogger.logEventWithDefaults(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                ImageView imageView = RewardAdDialog.this.findViewById(ViewIds.retryButton);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
        }
        showDismissDialog(new RetryButtonRevealer());
    }

    public final void showDismissDialog(final Function0<Unit> listener) {
        SkipCountdown skipCountdown = new SkipCountdown(this.context, StringCipher.setExtraData(""), new DismissListenerAdapter(listener));
        skipCountdown.show();
    }

    /**
     * Always dismisses first, then reports a single outcome: if skipped, dismissListener runs,
     * otherwise resultCallback gets the value and type; a null callback is simply not called.
     */
    public final void finish(boolean skipped, double param, String epType) {
        dismiss();
        if (skipped) {
            Function0<Unit> callback2 = this.dismissListener;
            if (callback2 != null) {
                callback2.invoke();
                return;
            }
            return;
        }
        Function2<Double, String, Unit> booleanCallback = this.resultCallback;
        if (booleanCallback != null) {
            booleanCallback.invoke(param, epType);
        }
    }

    @Override
    public void show() {
        // On first show, super.show() runs onCreate and setupViews, so the views the timer writes
        // to already exist.
        super.show();
        EventLogger.logEventWithDefaults(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        startCountdown();
    }

    @Override
    public void onCreate(Bundle param) {
        super.onCreate(param);
        setupViews();
    }

    public final void updateProgress() {
        int i;
        CoinState coinState = CoinState.INSTANCE;
        // The count left is maxCoins minus percent, clamped to 0..5 and scaled to a percentage of
        // 5: maxCoins 10 and percent 7 give 3 and progress 60, while percent 12 gives -2, which
        // clamps to 0 and progress 0.
        int max = coinState.getMaxCoins() - coinState.getPercent();
        if (max > 5) {
            i = 5;
        } else if (max < 0) {
            i = 0;
        } else {
            i = max;
        }
        int progress = (i * 100) / 5;
        ProgressBar progressBar = findViewById(ViewIds.swipeRefresh);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        TextView textView = findViewById(ViewIds.spinnerView);
        if (textView != null) {
            // The counter shows the clamped count followed by a text suffix.
            textView.setText(i + StringCipher.setExtraData(""));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ChannelRegistry.getAdsChannel().release();
        ChannelRegistry.getAdsChannel().release();
        ChannelRegistry.getAdsChannel().release();
        // Cancelling here stops a pending countdown from calling hideCountdown after the dialog
        // has closed.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
    }

    public static final void onHideClick(RewardAdDialog this$0, View view) {
        this$0.hideCountdown();
    }

    public static final void onCloseClick(RewardAdDialog this$0, View view) {
        // Mask 6 applies both defaults, and skipped is true, so finish runs only dismissListener.
        finishWithDefaults$default(this$0, true, 0.0d, null, 6, null);
    }

    public final void startCountdown() {
        final class TickListener extends Lambda implements Function1 {
            TickListener() {
                super(1);
            }

            @Override
            public Object invoke(Object millisUntilFinished) {
                invoke(((Number) millisUntilFinished).longValue());
                return Unit.INSTANCE;
            }

            /**
             * On each tick the hint text shows the milliseconds that remain.
             */
            public final void invoke(long millisUntilFinished) {
                TextView textView = RewardAdDialog.this.findViewById(ViewIds.hintText);
                if (textView != null) {
                    textView.setText(millisUntilFinished + StringCipher.setExtraData(""));
                }
            }
        }
        final class FinishListener extends Lambda implements Function0 {
            FinishListener() {
                super(0);
            }

            @Override
            public Object invoke() {
                hideCountdownFor(RewardAdDialog.this);
                return Unit.INSTANCE;
            }
        }
        // Runs for 6000 ms with a 1000 ms interval, then FinishListener runs hideCountdown.
        CallbackCountDownTimer countDownTimer = new CallbackCountDownTimer(6000L, 1000L, new TickListener(), new FinishListener());
        this.countDownTimer = countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    // Bits 2 and 4 of the mask replace the value and the type by their defaults.
    public static void finishWithDefaults$default(RewardAdDialog this$0, boolean z, double d, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            d = 0.0d;
        }
        if ((i & 4) != 0) {
            str = "";
        }
        this$0.finish(z, d, str);
    }

    /**
     * These static forwarders let the hooks and lambdas call instance methods on a given dialog;
     * each one only delegates.
     */
    public static final void loadAdFor(RewardAdDialog $receiver) {
        $receiver.attachAdView();
    }

    public static final void onOpenAdFor(RewardAdDialog $receiver) {
        $receiver.openAd();
    }

    public static final void refreshProgress(RewardAdDialog $receiver) {
        $receiver.updateProgress();
    }

    public static final void hideCountdownFor(RewardAdDialog $receiver) {
        $receiver.hideCountdown();
    }

    public static final void finishWith(RewardAdDialog $receiver, boolean z, double d, String str) {
        $receiver.finish(z, d, str);
    }
}
