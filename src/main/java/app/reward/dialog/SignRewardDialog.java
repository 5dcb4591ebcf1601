/*
 * A non-cancelable dialog offering two ways to collect a sign reward through a rewarded ad, wired
 * to the ad, coin and home channels. Either button disables itself, logs a click and calls
 * loadRewardAd. That method shows a SkipCountdown and launches the ad with a RewardAdListener. The
 * listener calls back through the static accessors at the end of the class to load or release the
 * ad view and to dismiss. Dismissal also releases the ads channel and runs the optional callback.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.coin.withdraw.CoinState;
import app.ui.res.DialogLauncher;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;
import app.ui.grid.dialog.BaseDialog;
import ui.grid.dialog.SkipCountdown;
import app.startup.init.StringCipher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class SignRewardDialog extends BaseDialog {
    private final Context context;
    private final Function0<Unit> dismissCallback;

    @org.jetbrains.annotations.Nullable
    private View adView;

    public SignRewardDialog(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable Function0<Unit> dismissCallback) {
        // The view is inflated before the superclass constructor runs, so inflateView must be
        // static and can use only the passed context.
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.context = context;
        this.dismissCallback = dismissCallback;
    }

    private static final View inflateView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // With a non-null root, View.inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout.
        View view = View.inflate(context, LayoutIds.layoutCountdownAlt, frameLayout);
        return view;
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Neither outside touches nor the back key close the dialog; it stays open until code
        // dismisses it, here through dismissAndNotify.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindClickListeners();

        EventLogger.logEvent(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        ChannelRegistry.getHomeChannel().setTabIndex(CoinState.INSTANCE.getPercent());
    }

    private final void bindClickListeners() {
        ImageView imageView = findViewById(ViewIds.titleBarLayout);
        // The coin button starts the ad in dialog mode without a luck card; the video button below
        // asks for the luck card outside dialog mode.
        if (imageView != null) imageView.setOnClickListener(v -> onCoinButtonClick(this, v));

        ((FrameLayout) findViewById(ViewIds.iconLarge)).setOnClickListener(v -> onVideoButtonClick(this, v));
    }

    /**
     * Disabling the button before loading keeps a second tap from launching another ad.
     */
    public static final void onCoinButtonClick(SignRewardDialog signRewardDialog, View view) {
        ((ImageView) signRewardDialog.findViewById(ViewIds.titleBarLayout)).setEnabled(false);
        ((ImageView) signRewardDialog.findViewById(ViewIds.titleBarLayout)).setClickable(false);

        EventLogger.logClickEvent(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);

        // Mask 1 resets showLuckCard to false, so this becomes loadRewardAd(false, true).
        loadRewardAd$default(signRewardDialog, false, true, 1, null);
    }

    public static final void onVideoButtonClick(SignRewardDialog signRewardDialog, View view) {
        ((FrameLayout) signRewardDialog.findViewById(ViewIds.iconLarge)).setEnabled(false);
        ((FrameLayout) signRewardDialog.findViewById(ViewIds.iconLarge)).setClickable(false);

        EventLogger.logClickEvent(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);

        // Mask 2 resets dialogMode to false, so this becomes loadRewardAd(true, false).
        loadRewardAd$default(signRewardDialog, true, false, 2, null);
    }

    // Each set bit of the mask makes the matching argument fall back to false.
    static void loadRewardAd$default(SignRewardDialog signRewardDialog, boolean showLuckCard, boolean dialogMode, int mask, Object marker) {
        if ((mask & 1) != 0) showLuckCard = false;
        if ((mask & 2) != 0) dialogMode = false;
        signRewardDialog.loadRewardAd(showLuckCard, dialogMode);
    }

    private final void loadRewardAd(boolean showLuckCard, boolean dialogMode) {
        new SkipCountdown(context, null, null, 6, null).show();
        RewardAdListener rewardAdListener = new RewardAdListener(showLuckCard, this);
        DialogLauncher dialogLauncher = DialogLauncher.INSTANCE;
        Context context = this.context;
        // A context that is not an Activity is passed as null.
        dialogLauncher.showDialogMode(dialogMode, (Activity) (context instanceof Activity ? context : null), rewardAdListener);
    }

    private final void releaseAdView() {
        if (context instanceof Activity) {
            // adView is still null here if loadAdView has not run before.
            ChannelRegistry.getAdsChannel().removeView((Activity) context, adView);
        }
    }

    private final void loadAdView() {
        if (context instanceof Activity) {
            // Each load replaces adView with a new view; this class keeps no reference to the
            // earlier one.
            this.adView = ChannelRegistry.getAdsChannel().createAdView(context);
            ChannelRegistry.getAdsChannel().showView(this.context, (Activity) this.context, adView);
        }
    }

    private final void dismissAndNotify() {
        // The ads channel release and the callback run after dismiss, so the callback sees the
        // dialog already closed.
        dismiss();
        ChannelRegistry.getAdsChannel().release();
        Function0<Unit> callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * These static accessors let RewardAdListener and RewardClaimAction reach this dialog's
     * private context and methods.
     */
    public static final Context getContext(SignRewardDialog signRewardDialog) {
        return signRewardDialog.context;
    }

    public static final void onRewardDismissed(SignRewardDialog signRewardDialog) {
        signRewardDialog.dismissAndNotify();
    }

    public static final void releaseAdViewOf(SignRewardDialog signRewardDialog) {
        signRewardDialog.releaseAdView();
    }

    public static final void loadAdViewOf(SignRewardDialog signRewardDialog) {
        signRewardDialog.loadAdView();
    }
}
