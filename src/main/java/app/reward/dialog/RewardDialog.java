/*
 * Drives a reward dialog through two paths that end in the same dismissal. The accept button shows
 * a progress dialog, then a reward video; its pairing callback queries progress and submits a
 * withdrawal, and that submit's callback dismisses the dialog. The close button locks itself,
 * shows a countdown and launches a second dialog whose callbacks dismiss this one or detach or
 * attach an ad view. The inProgress flag keeps the query and submit from overlapping, and hostView
 * carries the ad view between attachHostView and detachHostView.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.grid.dialog.BaseDialog;
import ui.grid.dialog.SkipCountdown;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.coin.withdraw.CoinState;
import app.stub.NoopHooks;
import app.startup.init.StringCipher;
import app.system.util.ToastUtils;
import app.ui.res.DialogLauncher;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

import app.base.context.AppContext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Reward dialog.
 * The confirm button loads an ad; once it is watched a reward is requested
 * and the reward video is shown before the dialog is dismissed.
 * The close button shows a countdown popup and a follow-up dialog.
 */
public final class RewardDialog extends BaseDialog {
    /**
     * Host for every follow-up popup; loadRewardAd casts it to Activity directly, so the accept
     * path needs an Activity host.
     */
    public final Context hostContext;
    /**
     * Called after dismiss() in completeAndDismiss; may be null, which is checked before invoking.
     */
    public final Function0<Unit> onDismiss;
    /**
     * Set only by attachHostView and read by detachHostView; stays null until an attach with an
     * Activity host runs.
     */
    public View hostView;
    /**
     * Set when startReward begins and cleared only inside the submit callback of playReward, so a
     * second start in between is ignored.
     */
    public boolean inProgress;

    public RewardDialog(Context context, Function0<Unit> onDismiss) {
        // The content view comes from a static helper because instance fields cannot be used
        // before super() returns.
        super(context, inflateLayout(context), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.onDismiss = onDismiss;
    }

    // Inflates the content view before the super constructor runs.
    private static View inflateLayout(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        // Because a non-null root is passed, View.inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout as the content view.
        View view = View.inflate(context, LayoutIds.layoutPromoAlt, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringCipher.setExtraData(""));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceNoise) {
        super.onCreate(savedInstanceNoise);
        // Neither outside touches nor back can close the dialog; only the reward and close flows
        // dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindClickListeners();
        ChannelRegistry.getHomeChannel().setTabIndex(CoinState.INSTANCE.getPercent());
        EventLogger.logEventWithDefaults$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final void bindClickListeners() {
        // The close button is null-checked, but the accept button and title are assumed to exist
        // in the layout.
        ImageView closeButton = findViewById(ViewIds.titleBarLayout);
        if (closeButton != null) {
            closeButton.setOnClickListener(view -> onCloseClicked(this, view));
        }
        FrameLayout acceptButton = findViewById(ViewIds.footerText);
        acceptButton.setOnClickListener(view -> onAcceptClicked(this, view));
        TextView title = findViewById(ViewIds.hintText);
        title.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static final void onCloseClicked(RewardDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
        EventLogger.logEventWithExtras$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 131070, null);
        // Logging happens before the flow so the click is recorded even if launching fails.
        this$0.openRewardFlow();
    }

    public static final void onAcceptClicked(RewardDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringCipher.setExtraData(""));
        EventLogger.logEventWithExtras$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 131070, null);
        // The same 0.3 passed to the progress dialog is the amount handed on to loadRewardAd when
        // the dialog calls back; the second callback does nothing.
        ChannelRegistry.getCoinChannel().showProgressDialog(this$0.hostContext, 0.3, (dialog) -> {
            Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
            handleRewardRequest(this$0, 0.3);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
    }

    /**
     * The close button is disabled and made unclickable first, so repeated taps cannot start the
     * countdown and launcher twice.
     */
    public final void openRewardFlow() {
        ImageView closeButton = findViewById(ViewIds.titleBarLayout);
        if (closeButton != null) {
            closeButton.setEnabled(false);
        }
        ImageView closeButton2 = findViewById(ViewIds.titleBarLayout);
        if (closeButton2 != null) {
            closeButton2.setClickable(false);
        }
        new SkipCountdown(hostContext, null, null, 6, null).show();
        NoopHooks hooks = new NoopHooks() {
            @Override
            public void onResumeStub() {
                super.onResumeStub();
                RewardDialog.handleDismiss(RewardDialog.this);
            }

            @Override
            public void onPairStub(String cid, String reit) {
                super.onPairStub(cid, reit);
                RewardDialog.handleDetach(RewardDialog.this);
            }

            @Override
            public void onSaveStub() {
                super.onSaveStub();
                RewardDialog.handleDismiss(RewardDialog.this);
            }

            @Override
            public void onRecycleStub() {
                super.onRecycleStub();
                // Dismisses first and then attaches an ad view through the still-held host
                // context.
                RewardDialog.handleDismiss(RewardDialog.this);
                RewardDialog.handleAttach(RewardDialog.this);
            }
        };
        // A non-Activity host passes null to the launcher.
        DialogLauncher.INSTANCE.showDialog(hostContext instanceof Activity ? (Activity) hostContext : null, hooks);
    }

    public final void loadRewardAd(final double amount) {
        // Only the pairing callback continues to a reward; destroy dismisses at once, resume and
        // save just show a toast, and recycle attaches an ad view.
        ChannelRegistry.getAdsChannel().showRewardVideo((Activity) hostContext, new NoopHooks() {
            @Override
            public void onResumeStub() {
                super.onResumeStub();
                Context appContext = AppContext.getContext();
                Intrinsics.checkNotNullExpressionValue(appContext, StringCipher.setExtraData(""));
                ToastUtils.show(appContext, StringCipher.setExtraData(""), 0);
            }

            @Override
            public void onPairStub(String cid, String reit) {
                super.onPairStub(cid, reit);
                // The reward starts before the ad view is detached; dismissal waits for the submit
                // callback in playReward.
                RewardDialog.handleRewardStart(RewardDialog.this, amount, reit);
                RewardDialog.handleDetach(RewardDialog.this);
            }

            @Override
            public void onDestroyStub() {
                super.onDestroyStub();
                RewardDialog.handleDismiss(RewardDialog.this);
            }

            @Override
            public void onSaveStub() {
                super.onSaveStub();
                Context appContext = AppContext.getContext();
                Intrinsics.checkNotNullExpressionValue(appContext, StringCipher.setExtraData(""));
                ToastUtils.show(appContext, StringCipher.setExtraData(""), 0);
            }

            @Override
            public void onRestartStub() {
                super.onRestartStub();
            }

            @Override
            public void onRecycleStub() {
                super.onRecycleStub();
                RewardDialog.handleAttach(RewardDialog.this);
            }
        });
    }

    public final void startReward(final double amount, final String reit) {
        // For example, if the pairing callback fires twice before the query returns, the second
        // call returns here and only one withdrawal is submitted.
        if (inProgress) {
            return;
        }
        boolean inProgress = true;
        this.inProgress = inProgress;
        // The query result (coins, player) is forwarded unchanged with amount and reit into
        // playReward.
        ChannelRegistry.getMineChannel().queryProgress(StringCipher.setExtraData(""), (coins, player) -> {
            handleRewardResult(RewardDialog.this, coins, player, amount, reit);
            return Unit.INSTANCE;
        });
    }

    public final void playReward(int coins, int player, final double amount, final String reit) {
        // The last reward time is recorded only on success, while the flag reset and dismissal run
        // on both outcomes, so a failure still closes the dialog and allows a new start.
        ChannelRegistry.getMineChannel().submitWithdrawWithNote(hostContext, coins, player, amount, reit, StringCipher.setExtraData(""), (success) -> {
            if (success) {
                ChannelRegistry.getHomeChannel().setLastRewardTime(System.currentTimeMillis());
            }
            RewardDialog.this.inProgress = false;
            handleDismiss(RewardDialog.this);
            return Unit.INSTANCE;
        });
    }

    public final void completeAndDismiss() {
        // The dialog closes before the caller's callback runs, so that callback sees it already
        // dismissed.
        this.dismiss();
        Function0 it = this.onDismiss;
        if (it != null) {
            it.invoke();
        }
    }

    public final void attachHostView() {
        // A non-Activity host creates nothing, leaving hostView unchanged.
        if (this.hostContext instanceof Activity) {
            this.hostView = ChannelRegistry.getAdsChannel().createAdView(this.hostContext);
            Context context = this.hostContext;
            ChannelRegistry.getAdsChannel().showView(context, (Activity) context, this.hostView);
        }

    }

    public final void detachHostView() {
        if (this.hostContext instanceof Activity) {
            // Passes whatever hostView holds, which is null if attachHostView never ran.
            ChannelRegistry.getAdsChannel().removeView((Activity) this.hostContext, this.hostView);
        }

    }

    /**
     * These static forwarders are what the lambdas and anonymous hook classes call to reach the
     * instance methods.
     */
    public static final void handleRewardRequest(RewardDialog this$0, double amount) {
        this$0.loadRewardAd(amount);
    }

    public static final void handleRewardStart(RewardDialog this$0, double amount, String reit) {
        this$0.startReward(amount, reit);
    }

    public static final void handleRewardResult(RewardDialog this$0, int coins, int player, double amount, String reit) {
        this$0.playReward(coins, player, amount, reit);
    }

    public static final void handleDismiss(RewardDialog this$0) {
        this$0.completeAndDismiss();
    }

    public static final void handleAttach(RewardDialog this$0) {
        this$0.attachHostView();
    }

    public static final void handleDetach(RewardDialog this$0) {
        this$0.detachHostView();
    }
}
