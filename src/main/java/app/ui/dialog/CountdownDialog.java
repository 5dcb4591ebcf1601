/*
 * Shows a non-cancelable dialog whose CountdownView runs for durationMillis, then calls onFinish
 * and dismisses itself; the close text dismisses without calling onFinish. Content is inflated in
 * a static helper so it can be handed to the BaseDialog constructor. In onCreate, darkTheme picks
 * the root and image backgrounds and the countdown background colour. countdownView is null until
 * onCreate runs, so dismiss and onDismiss stop it only when it exists. Both handlers clear
 * onFinish before dismissing, so it is invoked at most once through them.
 */
package app.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;
import app.ui.res.ColorIds;
import app.ui.res.DrawableIds;
import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;
import app.ui.grid.dialog.BaseDialog;

import cn.iwgang.countdownview.DynamicConfig;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

public final class CountdownDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    /** Selects which set of backgrounds and countdown colour is used. */
    public final boolean darkTheme;

    /** Countdown duration passed to the countdown view. */
    public final long durationMillis;

    /**
     * Assigned in onCreate; stays null before that.
     */
    public CountdownView countdownView;

    /** Invoked when the countdown reaches zero. */
    public Function0<Unit> onFinish;

    public CountdownDialog(
            Context context,
            boolean darkTheme,
            long durationMillis,
            Function0<Unit> onFinish) {
        // The view is built by a static method because super must run before any field of this
        // dialog is assigned.
        super(context, inflateContent(context), -1, 0, 0, 24, null);
        this.darkTheme = darkTheme;
        this.durationMillis = durationMillis;
        this.onFinish = onFinish;
    }

    /** Checks the context and inflates the dialog content before the base constructor runs. */
    private static View inflateContent(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        // With a non-null root and no attach flag, inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout.
        View view = LayoutInflater.from(context).inflate(LayoutIds.countdownDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringCipher.setExtraData(""));
        return view;
    }

    @Override
    public void dismiss() {
        // Stops the countdown after the base dismiss so a closed dialog leaves no timer running.
        super.dismiss();
        if (countdownView != null) {
            if (countdownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
            countdownView.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps are disabled, leaving the countdown end and the close text as the
        // dialog's own ways to close.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ConstraintLayout root = findViewById(ViewIds.rootLayout);
        root.setBackgroundResource(darkTheme ? DrawableIds.titleBgLight : DrawableIds.countdownBgLight);

        ImageView bg = findViewById(ViewIds.backgroundImage);
        bg.setBackgroundResource(darkTheme ? DrawableIds.promoBgLight : DrawableIds.actionBgLight);

        View cv = findViewById(ViewIds.countdownView);
        Intrinsics.checkNotNullExpressionValue(cv, StringCipher.setExtraData(""));
        // Throws ClassCastException if the view with this id is not a CountdownView.
        countdownView = (CountdownView) cv;

        DynamicConfig.BackgroundInfo backgroundInfo = new DynamicConfig.BackgroundInfo();
        Context context = getContext();
        int colorRes = darkTheme ? ColorIds.colorDark : ColorIds.colorLight;
        // The resolved colour becomes the countdown background through the DynamicConfig applied
        // below.
        backgroundInfo.setColor(Integer.valueOf(ContextCompat.getColor(context, colorRes)));

        CountdownView countdownView1 = countdownView;
        if (countdownView1 != null) {
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            builder.setBackgroundInfo(backgroundInfo);
            countdownView1.dynamicShow(builder.build());
            countdownView1 = countdownView;
            if (countdownView1 != null) {
                // Registered before start, so the end callback is in place when the countdown
                // begins.
                countdownView1.setOnCountdownEndListener(view -> onCountdownFinished(this, view));
                countdownView1 = countdownView;
                if (countdownView1 != null) {
                    countdownView1.start(durationMillis);
                    // The close text gets its listener only after the countdown has started.
                    TextView closeText = findViewById(ViewIds.closeText);
                    closeText.setOnClickListener(v -> onCloseClick(this, v));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
        throw null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Repeats the stop from dismiss for when this dialog is notified as a dismiss listener.
        if (countdownView != null) {
            if (countdownView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.setExtraData(""));
                throw null;
            }
            countdownView.stop();
        }
    }

    /**
     * Invokes onFinish if set, clears it, then dismisses; a repeated end event then finds null and
     * only dismisses again.
     */
    public static final void onCountdownFinished(CountdownDialog dialog, CountdownView countdownView) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        Function0<Unit> onFinish = dialog.onFinish;
        if (onFinish != null) {
            onFinish.invoke();
        }
        dialog.onFinish = null;
        dialog.dismiss();
    }

    /**
     * Clearing onFinish first means an early close never reports the countdown as finished.
     */
    public static final void onCloseClick(CountdownDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        dialog.onFinish = null;
        dialog.dismiss();
    }
}
