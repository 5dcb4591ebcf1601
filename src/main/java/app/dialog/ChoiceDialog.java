/*
 * Builds a dialog from a banner layout with two controls: a close image that runs one callback and
 * then dismisses, and a text view that passes the dialog to a second callback without dismissing
 * it. The text view pulses with a looping heart animation from onCreate until dismiss stops it.
 * The ads channel shows a banner in the layout's container on create and is released on dismiss.
 */
package app.dialog;

import app.analytics2.ChannelRegistry;
import app.heart.animation.HeartAnimations;
import app.ui.grid.dialog.BaseDialog;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds;
import app.ui.res.ViewIds;
import app.startup.init.StringCipher;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Dialog with a close button and an animated action button; it also hosts an ad container. */
public final class ChoiceDialog extends BaseDialog {
    /**
     * Run by the close image just before the dialog dismisses itself; it is assigned after the
     * base constructor returns, so it is still null during that call.
     */
    public final Function0<Unit> onConfirm;
    /**
     * Receives this dialog when the animated text view is tapped; the dialog stays open, so
     * closing it is left to the callback.
     */
    public final Function1<Dialog, Unit> onAction;

    public ChoiceDialog(Context context, Function0<Unit> callback2, Function1<? super Dialog, Unit> indexFragmentProvider) {
        // inflateView is static because no instance member can be touched before super returns; it
        // checks all three arguments for null and builds the content view.
        super(context, inflateView(context, callback2, indexFragmentProvider), -1, 0, 0, 24, null);
        this.onConfirm = callback2;
        this.onAction = (Function1<Dialog, Unit>) indexFragmentProvider;
    }

    // Checks the arguments and inflates the content view before the base constructor runs.
    private static View inflateView(Context context, final Function0<Unit> callback2, final Function1<? super Dialog, Unit> indexFragmentProvider) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(callback2, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(indexFragmentProvider, StringCipher.setExtraData(""));
        // Passing a FrameLayout as the parent attaches the inflated layout to it, so the returned
        // root is that FrameLayout, not the layout's own top view.
        View root = LayoutInflater.from(context).inflate(LayoutIds.layoutBanner, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(root, StringCipher.setExtraData(""));
        return root;
    }

    public static final void onActionClick(ChoiceDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        dialog.onAction.invoke(dialog);
    }

    public static final void onCancelClick(ChoiceDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.setExtraData(""));
        // The callback runs first and dismiss second, so the callback sees the dialog before it
        // starts closing.
        dialog.onConfirm.invoke();
        dialog.dismiss();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // The loop started in onCreate is stopped here, and the ads channel is released on every
        // dismiss, even one that comes before onCreate ever ran.
        super.dismiss();
        TextView load = findViewById(ViewIds.dividerView);
        if (load != null) {
            HeartAnimations.stopHeartAnim(load);
        }
        ChannelRegistry.getAdsChannel().release();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each view is looked up by id and skipped when absent, so a layout lacking any of these
        // ids still opens without error.
        TextView textView = findViewById(ViewIds.rewardText);
        if (textView != null) {
            textView.setText(getContext().getString(StringIds.textSecondary));
        }
        TextView load2 = findViewById(ViewIds.dividerView);
        if (load2 != null) {
            load2.setText(getContext().getString(StringIds.textPrimary));
        }
        ImageView imageView = findViewById(ViewIds.titleBarLayout);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ChoiceDialog.onCancelClick(ChoiceDialog.this, view);
                }
            });
        }
        TextView load3 = findViewById(ViewIds.dividerView);
        if (load3 != null) {
            load3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ChoiceDialog.onActionClick(ChoiceDialog.this, view);
                }
            });
        }
        // The same dividerView gets the primary text, the action listener and the looping
        // animation, and dismiss stops the animation on that same view.
        TextView animView = findViewById(ViewIds.dividerView);
        if (animView != null) {
            HeartAnimations.playHeartAnimLoop(animView, 0L, null, 3, null);
        }
        // The labelText container holds the ad banner, which stays until release is called in
        // dismiss.
        ChannelRegistry.getAdsChannel().showBanner((FrameLayout) findViewById(ViewIds.labelText), null);
    }
}
