/*
 * Shows a blocking dialog whose text reports the progress value, alongside an animated image and
 * an animated progress bar. The progress bar is given a callback that dismisses the dialog and
 * then runs onCancel. A dismissal by any route cancels the bar's animation through the dismiss
 * listener. show hands the dialog to onShow after the base show, and neither back presses nor
 * outside taps can close it.
 */
package app.dialog;

import app.ui.grid.dialog.BaseDialog;
import app.ui.res.DimenIds;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.ViewIds;
import app.startup.init.StringCipher;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import app.activity.AnimatedProgressBar2;

/* Non-cancelable dialog that shows the progress value; when the progress bar's
 * callback fires it dismisses itself and runs onCancel. */
public final class ProgressDialog extends BaseDialog {
    /**
     * Used only as display text, formatted through String.valueOf into the hint string.
     */
    public final double progress;
    /**
     * Called with this dialog after each show; like the other fields it is assigned only after the
     * base constructor returns.
     */
    public final Function1<Dialog, Unit> onShow;
    /**
     * Run after the dialog dismisses itself from the progress bar's callback; a dismiss from
     * elsewhere does not run it.
     */
    public final Function0<Unit> onCancel;

    public ProgressDialog(Context context, double d, Function1<? super Dialog, Unit> onShow, Function0<Unit> onCancel) {
        // The static helper checks onShow and onCancel for null and inflates the content view
        // before any field can be set.
        super(context, inflateView(context, onShow, onCancel), -1, 0, 0, 24, null);
        this.progress = d;
        this.onShow = (Function1<Dialog, Unit>) onShow;
        this.onCancel = onCancel;
    }

    // Checks the arguments and inflates the content view before the base constructor runs.
    private static View inflateView(Context context, final Function1<? super Dialog, Unit> indexFragmentProvider, final Function0<Unit> storeModel) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(indexFragmentProvider, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(storeModel, StringCipher.setExtraData(""));
        // A non-null parent makes the inflater attach the layout and return that FrameLayout as
        // the root.
        View root = LayoutInflater.from(context).inflate(LayoutIds.layoutDialogLight, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(root, StringCipher.setExtraData(""));
        return root;
    }

    /**
     * Runs on every dismissal so the bar's animation does not keep going, and the null check
     * covers a layout without that view.
     */
    public static final void handleDismiss(ProgressDialog dialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        AnimatedProgressBar2 load = dialog.findViewById(ViewIds.subtitleText);
        if (load != null) {
            load.cancelAnimation();
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Together these stop back presses and outside taps from closing the dialog, leaving the
        // progress bar callback or an explicit dismiss as the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView textView = findViewById(ViewIds.timerText);
        if (textView != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String string = getContext().getString(StringIds.textHint);
            Intrinsics.checkNotNullExpressionValue(string, StringCipher.setExtraData(""));
            // The hint takes one argument; String.valueOf gives the Java form of the double, so a
            // progress of 3 fills it with 3.0 and 1.5 stays 1.5.
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(this.progress)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringCipher.setExtraData(""));
            textView.setText(format);
        }
        ImageView imageView = findViewById(ViewIds.titleBar);
        if (imageView != null) {
            imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), DimenIds.dimenDefault));
        }
        AnimatedProgressBar2 animatedProgressBar2 = findViewById(ViewIds.subtitleText);
        if (animatedProgressBar2 != null) {
            // Wraps the dismiss-then-onCancel step as a Function0 so the progress bar can call it;
            // invoke returns Unit because that interface expects a value.
            final class DismissAction extends Lambda implements Function0 {
                DismissAction() {
                    super(0);
                }

                public final void performDismiss() {
                    // Dismissing first triggers the listener that cancels the bar's animation, and
                    // onCancel then runs once the dialog has been asked to close.
                    ProgressDialog.this.dismiss();
                    ProgressDialog.this.getOnCancel().invoke();
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    performDismiss();
                    return Unit.INSTANCE;
                }
            }
            animatedProgressBar2.startAnimation(new DismissAction());
        }
        // The listener is set in onCreate, so it exists only once a show has created the dialog.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                ProgressDialog.handleDismiss(ProgressDialog.this, dialogInterface);
            }
        });
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    @Override // android.app.Dialog
    public void show() {
        // super.show creates the dialog on its first call, so onCreate has already run before
        // onShow receives the dialog.
        super.show();
        this.onShow.invoke(this);
    }
}
