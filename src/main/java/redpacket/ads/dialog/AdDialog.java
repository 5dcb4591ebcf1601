/*
 * Shows a non-cancelable red packet dialog for two ad positions, the home pop-up and the wallet
 * red packet. On creation, initViews hands an ad container to the ads channel, wires three image
 * buttons, loops a heart animation and fills a progress bar; show then logs an impression event.
 * Tapping the red packet runs startAdFlow, which checks the home channel and calls loadAd; the
 * listener's revenue callback ends in finishWith(false, ...), which dismisses the dialog and
 * passes the revenue to ecpmListener. The close button ends in finishWith(true, ...), which runs
 * onSuccess instead. The shared loading flag stops overlapping loads, and dismiss stops the
 * animation, releases ads and cancels the countdown timer.
 */
package redpacket.ads.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.stub.NoopHooks;
import app.coin.withdraw.CoinState;
import app.coin.withdraw.ad.AdPositionType;
import app.coin.home.AppPrefs;
import app.ads.ResourceIds;
import app.coin.home.ViewIds;
import app.ui.dialog.actionsheet.SheetLauncher;
import app.countdown2.CallbackCountDownTimer;
import app.startup.init.StringCipher;
import app.system.util.EventSink;
import app.system.util.ToastUtils;
import app.heart.animation.HeartAnimations;
import app.ui.grid.dialog.BaseDialog;
import ui.grid.dialog.SkipCountdown;

import app.base.context.AppContext;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 广告弹窗
 */
public final class AdDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public final Context context;
    public final Function0<Unit> onSuccess;
    public final Function2<Double, String, Unit> ecpmListener;
    public final boolean autoCharge;
    /**
     * Set by loadAd before a load starts and checked at its top, so a second tap while a load is
     * pending does nothing; listener callbacks and timeoutTask clear it.
     */
    public boolean loading;
    public AdPositionType positionType;
    public View adView;
    public boolean adLoaded;
    /**
     * Cancelled and nulled both in startAdFlow and in dismiss, so a cancelled timer is not kept
     * around.
     */
    public CallbackCountDownTimer countDownTimer;

    /**
     * Clears the loading flag and shows a toast when the resume ad is still not ready.
     */
    public final Function0<Unit> timeoutTask = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            AdDialog.setLoading(AdDialog.this, false);
            // 广告未就绪时给出提示
            if (!AdDialog.checkAdReady(AdDialog.this)) {
                ToastUtils.show(AppContext.getContext(), StringCipher.setExtraData(""), 0);
            }
            return Unit.INSTANCE;
        }
    };

    public AdDialog(Context context, AdPositionType positionType, Function0<Unit> onSuccess,
                    Function2<? super Double, ? super String, Unit> ecpnListener,
                    boolean autoCharge) {
        // The layout is inflated by a static helper because it is handed to BaseDialog before any
        // instance field is assigned.
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.context = context;
        this.positionType = positionType;
        this.onSuccess = onSuccess;
        // The cast is unchecked; generic types are erased at runtime, so it succeeds for any
        // Function2.
        this.ecpmListener = (Function2<Double, String, Unit>) ecpnListener;
        this.autoCharge = autoCharge;
    }

    private static View inflateView(Context context) {
        // With a non-null root, View.inflate attaches the layout and returns that root, so the
        // returned view is the new FrameLayout wrapping the layout.
        View view = View.inflate(context, ResourceIds.idTwo, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringCipher.setExtraData(""));
        return view;
    }

    /**
     * Picks an event key per ad position; any other position returns without logging.
     */
    public final void showPositionTip() {
        String key;
        switch (this.positionType) {
            case HOME_POP:
                key = "";
                break;
            case WALLET_RED_PACKAGE:
                key = "";
                break;
            default:
                return;
        }
        // 弹窗展示埋点
        EventLogger.logEvent(StringCipher.setExtraData(key), null, null, null, null, null, null, null, null,
                null, null, 2046, null);
    }

    /**
     * The callback passed here receives the ad revenue; startAdFlow passes one that closes the
     * dialog through finishWith.
     */
    public final void loadAd(final Function2<? super Double, ? super String, Unit> callback) {
        if (this.loading) {
            return;
        }
        this.loading = true;

        NoopHooks listener = new NoopHooks() {
            @Override
            public void onCreateStub() {
                super.onCreateStub();
            }

            @Override
            public void onResumeStub() {
                super.onResumeStub();
                // 广告加载状态设为false
                AdDialog.setLoading(AdDialog.this, false);
            }

            @Override
            public void onPairStub(String coins, String currency) {
                super.onPairStub(coins, currency);
                // 广告收益回调
                Function2<? super Double, ? super String, Unit> dialogBooleanCallback = callback;
                // A null amount becomes 0.0, and "0.35" becomes 0.35; a non-numeric string makes
                // parseDouble throw NumberFormatException.
                Double valueOf = coins != null ? Double.parseDouble(coins) : 0.0;
                // A missing currency is replaced with an empty string, so the callback gets a
                // non-null string.
                if (currency == null) {
                    currency = "";
                }
                dialogBooleanCallback.invoke(valueOf, currency);
            }

            @Override
            public void onRestartStub() {
                super.onRestartStub();
                AdDialog.setLoading(AdDialog.this, false);
            }

            // Preloads the next reward video, then builds and shows the ad view through
            // attachAdView.
            @Override
            public void onRecycleStub() {
                super.onRecycleStub();
                ChannelRegistry.getAdsChannel().preloadRewardVideo();
                AdDialog.attachAdViewOnShow(AdDialog.this);
            }
        };

        // 按广告位加载广告
        switch (positionType) {
            case HOME_POP:
                // 首页弹窗
                ChannelRegistry.getAdsChannel().showHome(context instanceof Activity
                                ? (Activity) context
                                : null
                        , listener
                );
                break;
            case WALLET_RED_PACKAGE:
                // 钱包红包弹窗
                ChannelRegistry.getAdsChannel().showRedpack(context instanceof Activity
                                ? (Activity) context
                                : null
                        , listener
                );
                break;
            default:
                break;
        }
    }

    /**
     * Opens a SkipCountdown dialog and runs dismissListener, when one is given, once that dialog
     * reports completion.
     */
    public final void showConfirmDialog(final Function0<Unit> dismissListener) {
        String text = StringCipher.setExtraData("");
        new SkipCountdown(context, text, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (dismissListener != null) {
                    dismissListener.invoke();
                }
                return Unit.INSTANCE;
            }
        }).show();
    }

    /**
     * z selects the outcome: true runs onSuccess, and false sends income and currency to
     * ecpmListener.
     */
    public final void finishWith(boolean z, double income, String currency) {
        Handler mainHandler = EventSink.Companion.getMainHandler();
        Function0<Unit> timeout = AdDialog.this.timeoutTask;
        mainHandler.removeCallbacks(() -> AdDialog.invokeListener(timeout));
        // dismiss弹窗
        dismiss();
        if (!z) {
            // 执行广告收益callback
            if (AdDialog.this.ecpmListener != null) {
                AdDialog.this.ecpmListener.invoke(income, currency);
            }
        } else {
            if (AdDialog.this.onSuccess != null) {
                AdDialog.this.onSuccess.invoke();
            }
        }
    }

    public final void updateProgress() {
        // Remaining count is sign-in days minus the coin percent, clamped to 0 to 5; for example 7
        // minus 3 gives 4, which fills 80 percent, while 9 minus 2 gives 7, capped at 5, for 100
        // percent.
        int remain = AppPrefs.prefsEditor.getSignInDays() - CoinState.INSTANCE.getPercent();
        if (remain > 5) {
            remain = 5;
        } else if (remain < 0) {
            remain = 0;
        }
        // Each unit is worth exactly 20 percent, so the integer division loses nothing.
        int progress = (remain * 100) / 5;
        ProgressBar progressBar = findViewById(ViewIds.swipeRefresh);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        TextView textView = findViewById(ViewIds.spinnerView);
        if (textView != null) {
            textView.setText(remain + StringCipher.setExtraData(""));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ImageView ivRedPacket = findViewById(ViewIds.listView);
        if (ivRedPacket != null) {
            // 停止动画
            HeartAnimations.stopHeartAnim(ivRedPacket);
        }
        // The wallet is opened only for the wallet red packet position when autoCharge was
        // requested.
        if (positionType == AdPositionType.WALLET_RED_PACKAGE && autoCharge) {
            ChannelRegistry.getAdsChannel().showWallet(context instanceof Activity
                            ? (Activity) context
                            : null
                    , null);
        }
        // 释放广告资源
        releaseAd();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Does nothing unless the context is an Activity; the created view is kept in adView.
     */
    public final void attachAdView() {
        Context context = this.context;
        if (context instanceof Activity) {
            // 获取广告视图并展示
            this.adView = ChannelRegistry.getAdsChannel().createAdView(this.context);
            Context context2 = this.context;
            Activity activity = (Activity) context2;
            ChannelRegistry.getAdsChannel().showView(context2, activity, this.adView);
        }
    }

    public final void initViews() {
        // With both turned off, neither the back key nor an outside touch closes the dialog, so
        // the buttons wired below are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Runs here, after the content view exists, because it looks up the ad container by id.
        addAdContainer();

        ImageView ivRedPacket = findViewById(ViewIds.listView);
        if (ivRedPacket != null) {
            // 点击拉起广告加载流程
            ivRedPacket.setOnClickListener((view) -> {
                AdDialog.onRetryClick(AdDialog.this, view);
            });
        }
        ImageView ivRedPacketOpen = findViewById(ViewIds.retryButton);
        if (ivRedPacketOpen != null) {
            // 点击关闭弹窗
            ivRedPacketOpen.setOnClickListener((view) -> {
                AdDialog.onCloseClick(AdDialog.this, view);
            });
        }

        ImageView ivOpenAd = findViewById(ViewIds.searchField);
        if (ivOpenAd != null) {
            ivOpenAd.setOnClickListener((view) -> {
                AdDialog.onOpenClick(AdDialog.this, view);
            });
        }

        // The same view that starts the ad flow on click also carries the looping animation.
        ImageView ivAnim = findViewById(ViewIds.listView);
        if (ivAnim != null) {
            // 循环播放动画效果
            HeartAnimations.playHeartAnimLoop(ivAnim, 0L, null, 3, null);
        }
        updateProgress();
    }

    /**
     * 释放广告
     */
    public final void releaseAd() {
        switch (positionType) {
            case HOME_POP:
                ChannelRegistry.getAdsChannel().release();
                ChannelRegistry.getAdsChannel().release();
                return;
            case WALLET_RED_PACKAGE:
                ChannelRegistry.getAdsChannel().release();
                ChannelRegistry.getAdsChannel().release();
                return;
            default:
                return;
        }
    }

    /**
     * 把广告容器交给广告渠道
     */
    public final void addAdContainer() {
        switch (positionType) {
            case HOME_POP:
                ChannelRegistry.getAdsChannel().showHome((FrameLayout) findViewById(ViewIds.backButton), null);
                return;
            case WALLET_RED_PACKAGE:
                ChannelRegistry.getAdsChannel().showRedpack((FrameLayout) findViewById(ViewIds.backButton), null);
                return;
            default:
                return;
        }
    }

    /**
     * 点击开红包，拉起广告
     */
    public final void startAdFlow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        TextView txtHint = findViewById(ViewIds.hintText);
        if (txtHint != null) {
            txtHint.setVisibility(View.GONE);
        }
        // 广告是否符合条件
        if (!ChannelRegistry.getHomeChannel().isTaskEnabled(context)) {
            return;
        }
        // 未在加载广告时显示等待弹窗
        if (!loading) {
            showConfirmDialog(null);
        }
        // 开始加载广告
        loadAd(new Function2<Double, String, Unit>() {
            @Override
            public Unit invoke(Double ecpm, String rewardType) {
                AdDialog.finishWith(AdDialog.this, false, ecpm, rewardType);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Used by timeoutTask to decide whether to show its toast.
     */
    public final boolean isAdReady() {
        return ChannelRegistry.getAdsChannel().isResumeAdReady();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    // 显示弹窗后上报展示
    @Override
    public void show() {
        super.show();
        showPositionTip();
    }

    public static final void invokeListener(Function0 function0) {
        // checkNotNullParameter throws on null, so a null task fails here instead of at invoke.
        Intrinsics.checkNotNullParameter(function0, StringCipher.setExtraData(""));
        function0.invoke();
    }

    public static final void finishWith(AdDialog adDialog, boolean z, double d, String str) {
        adDialog.finishWith(z, d, str);
    }

    /**
     * Bit 2 replaces income with 0.0 and bit 4 replaces currency with an empty string;
     * onCloseClick passes mask 6, so both are replaced.
     */
    public static void finishWith$default(AdDialog adDialog, boolean z, double d, String str, int i, Object obj) {
        adDialog.finishWith(z, (i & 2) != 0 ? 0.0 : d, (i & 4) != 0 ? "" : str);
    }

    /**
     * Bit 1 in the mask replaces the listener with null.
     */
    public static void showConfirmDialog(AdDialog adDialog, Function0 function0, int i, Object obj) {
        if ((i & 1) != 0) {
            function0 = null;
        }
        adDialog.showConfirmDialog(function0);
    }

    public static final void setLoading(AdDialog adDialog, boolean z) {
        adDialog.loading = z;
    }

    /**
     * Only refreshes the progress bar; onOpenClick calls it when the sheet it opens reports back.
     */
    public static final void onTimeout(AdDialog adDialog) {
        adDialog.updateProgress();
    }

    /**
     * Takes the success path with no revenue, so only onSuccess runs.
     */
    public static final void onCloseClick(AdDialog adDialog, View view) {
        Intrinsics.checkNotNullParameter(adDialog, StringCipher.setExtraData(""));
        finishWith$default(adDialog, true, 0.0, (String) null, 6, (Object) null);
    }

    public static final void setAdLoaded(AdDialog adDialog, boolean z) {
        adDialog.adLoaded = z;
    }

    public static final void attachAdViewOnShow(AdDialog adDialog) {
        adDialog.attachAdView();
    }

    public static final void onRetryClick(AdDialog adDialog, View view) {
        Intrinsics.checkNotNullParameter(adDialog, StringCipher.setExtraData(""));
        adDialog.startAdFlow();
    }

    /**
     * When a reward is available, opens the sheet and refreshes progress on its callback;
     * otherwise shows a toast.
     */
    public static final void onOpenClick(AdDialog adDialog, View view) {
        Intrinsics.checkNotNullParameter(adDialog, StringCipher.setExtraData(""));
        if (ChannelRegistry.getHomeChannel().isRewardAvailable()) {
            SheetLauncher.instance.show3(adDialog.context, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onTimeout(adDialog);
                    return Unit.INSTANCE;
                }
            });
        } else {
            ToastUtils.show$default(AppContext.getContext(), StringCipher.setExtraData(""), 0, 4, null);
        }
    }

    public static final boolean checkAdReady(AdDialog adDialog) {
        return adDialog.isAdReady();
    }
}
