/*
 * Shows a non-cancelable dialog with a countdown and a looping animated image. The countdown end
 * calls onFinish and dismisses, and the close button dismisses without it. Tapping the image
 * clears onFinish and hands the dialog and darkTheme to onAction, and the dialog stays open unless
 * onAction closes it. Content is inflated statically for the BaseDialog constructor, and darkTheme
 * selects four background drawables in onCreate. dismiss stops both the countdown and the
 * animation, while onDismiss does nothing.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;
import app.ui.res.DrawableIds;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;
import app.heart.animation.HeartAnimations;
import app.ui.grid.dialog.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.iwgang.countdownview.CountdownView;

public final class PromoDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    /** Selects which set of backgrounds is used; also passed to {@link #onAction}. */
    public final boolean darkTheme;

    /** Countdown duration passed to the countdown view. */
    public final long durationMillis;

    public CountdownView countdownView;
    /**
     * Null until onCreate, and null afterwards if the layout has no view with that id; each use
     * checks it.
     */
    public ImageView imageView;

    /** Invoked when the countdown reaches zero. */
    public Function0<Unit> onFinish;

    /** Invoked when the user taps the animated image. */
    public Function2<? super Dialog, ? super Boolean, Unit> onAction;

    public PromoDialog(
            Context context,
            boolean darkTheme,
            long durationMillis,
            Function0<Unit> onFinish,
            Function2<? super Dialog, ? super Boolean, Unit> onAction) {
        // Inflation is done in a static helper because no instance state can be used before super
        // returns.
        super(context, inflateContent(context), -1, 0, 0, 24, null);
        this.darkTheme = darkTheme;
        this.durationMillis = durationMillis;
        this.onFinish = onFinish;
        this.onAction = onAction;
    }

    /** Checks the context and inflates the dialog content before the base constructor runs. */
    private static View inflateContent(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        View view = LayoutInflater.from(context).inflate(LayoutIds.promoDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringCipher.setExtraData(""));
        return view;
    }

    @Override
    public void dismiss() {
        // Stops the countdown and the looping animation so neither keeps running after the dialog
        // closes.
        super.dismiss();
        if (countdownView != null) {
            if (countdownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
            countdownView.stop();
        }
        if (imageView != null) {
            HeartAnimations.stopHeartAnim(imageView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Back and outside taps are disabled; the close button, the countdown end and whatever
        // onAction does remain.
        setCancelable(false);

        ConstraintLayout root = findViewById(ViewIds.rootLayout);
        // Each of the four backgrounds below switches between two drawables on darkTheme.
        root.setBackgroundResource(darkTheme ? DrawableIds.iconBgDark : DrawableIds.promoBgDark);

        ImageView ivIcon = findViewById(ViewIds.iconImage);
        ivIcon.setBackgroundResource(darkTheme ? DrawableIds.actionBgDark : DrawableIds.badgeBgDark);

        TextView title = findViewById(ViewIds.titleText);
        title.setBackgroundResource(darkTheme ? DrawableIds.titleBgDark : DrawableIds.badgeBgLight);

        ImageView banner = findViewById(ViewIds.bannerImage);
        banner.setBackgroundResource(darkTheme ? DrawableIds.iconBgLight : DrawableIds.countdownBgDark);

        // Close button
        ImageView ivClose = findViewById(ViewIds.closeButton);
        // Close clears onFinish before dismissing, so closing never reports completion.
        ivClose.setOnClickListener(v -> onCloseClick(this, v));

        // Countdown view
        View cv = findViewById(ViewIds.countdownView);
        Intrinsics.checkNotNullExpressionValue(cv, StringCipher.setExtraData(""));
        countdownView = (CountdownView) cv;
        if (countdownView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
        // The end listener is set before start, so the end event has a handler when counting
        // begins.
        countdownView.setOnCountdownEndListener(view -> onCountdownFinished(this, view));
        if (countdownView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
        countdownView.start(durationMillis);

        // Animated image: tap handler and animation
        imageView = findViewById(ViewIds.badgeImage);
        if (imageView != null) {
            imageView.setOnClickListener(v -> onActionClick(this, v));
        }
        if (imageView != null) {
            // Starts a looping animation that runs until dismiss calls stopHeartAnim on the same
            // view.
            HeartAnimations.playHeartAnimLoop(imageView, 0L, null, 3, null);
        }
    }

    public static final void onCloseClick(PromoDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        dialog.onFinish = null;
        dialog.dismiss();
    }

    /**
     * Invokes onFinish once if set, clears it, then dismisses.
     */
    public static final void onCountdownFinished(PromoDialog dialog, CountdownView countdownView) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        Function0<Unit> onFinish = dialog.onFinish;
        if (onFinish != null) {
            onFinish.invoke();
        }
        dialog.onFinish = null;
        dialog.dismiss();
    }

    /**
     * Clears onFinish first, so a countdown that ends after the tap dismisses without reporting
     * completion. It then passes this dialog and darkTheme to onAction; the dialog stays open and
     * the countdown keeps running.
     */
    public static final void onActionClick(PromoDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        dialog.onFinish = null;
        Function2<? super Dialog, ? super Boolean, Unit> onAction = dialog.onAction;
        if (onAction != null) {
            onAction.invoke(dialog, dialog.darkTheme);
        }
    }

    /**
     * Empty: the stopping work happens in the dismiss override instead.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
