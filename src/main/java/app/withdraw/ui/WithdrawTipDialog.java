/*
 * Shows a tip text in a dialog that closes itself after a delay. show hands the stored
 * dismissAction to runDelayed with 5000L, and onDismiss passes that same instance to
 * cancelDelayed. Any dismissal therefore cancels the pending call, and the callback itself checks
 * isShowing before it dismisses. The tip text is placed into its view in onCreate.
 */
package app.withdraw.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.startup.init.StringCipher;
import app.ui.res2.ItemIds;
import app.ui.res2.ViewIds;
import app.ui.grid.dialog.BaseDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

public final class WithdrawTipDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public final String tipText;
    /**
     * Created once per dialog and reused, so the object passed to runDelayed is the same one later
     * passed to cancelDelayed.
     */
    public final Function0<Unit> dismissAction;

    static {
        new Defaults(null);
    }

    public WithdrawTipDialog(Context context, String text) {
        // The content view is built by a static helper because nothing can run before super.
        super(context, inflateContent(context, text), -1, 0, 0, 24, null);
        this.tipText = text;
        final class DismissCallback extends Lambda implements Function0 {
            DismissCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                dismissIfShowing();
                return Unit.INSTANCE;
            }

            public final void dismissIfShowing() {
                // The delayed call can arrive after the user has closed the dialog, so it only
                // dismisses a dialog that is still showing.
                if (WithdrawTipDialog.this.isShowing()) {
                    WithdrawTipDialog.this.dismiss();
                }
            }
        }
        this.dismissAction = new DismissCallback();
    }

    // Checks the arguments and inflates the content view before the base dialog is constructed.
    private static View inflateContent(Context context, String text) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(text, StringCipher.setExtraData(""));
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the dialog content is the wrapper.
        View view = LayoutInflater.from(context).inflate(ViewIds.buttonView, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringCipher.setExtraData(""));
        return view;
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this dialog as its own dismiss listener, which is what cancels the pending
        // auto-dismiss.
        setOnDismissListener(this);
        ((TextView) findViewById(ItemIds.progressBar)).setText(this.tipText);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HandlerUtilsKt.cancelDelayed(this.dismissAction);
    }

    @Override
    public void show() {
        // Guards against a second show, which would otherwise queue another delayed call.
        if (!isShowing()) {
            super.show();
            HandlerUtilsKt.runDelayed(5000L, this.dismissAction);
        }
    }
}
