/*
 * Shows a modal agreement prompt. Its confirm and cancel buttons close the dialog and then report
 * true or false through the callback given to the constructor. The constructor inflates the
 * content view before the base dialog is built. onCreate then wires the buttons and the message
 * text, and turns off back-key and outside-touch cancelling so that only the buttons close the
 * prompt. The message gets two bold, colored, tappable ranges at fixed character offsets. Each
 * range opens a page through ARouter, passing a string resource and a ChannelRegistry value as
 * extras.
 */
package app.dialog.agreement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.analytics2.ChannelRegistry;
import app.res.ResourceIdsSetA;
import app.res.ResourceIdsSetB;
import app.res.ResourceIdsSetC;
import app.res.ResourceIdsSetD;
import app.startup.init.StringCipher;
import app.ui.grid.dialog.BaseDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

@SuppressLint("InflateParams")
public final class AgreementDialog extends BaseDialog {

    /**
     * Gets true from the confirm button and false from the cancel button, once per press, after
     * dismiss() has run.
     */
    public final Function1<Boolean, Unit> callback;
    public TextView confirmView;
    public TextView cancelView;

    public AgreementDialog(Context context, Function1<? super Boolean, Unit> callback) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
        // The cast only drops the wildcard: a function that accepts a supertype of Boolean also
        // accepts a Boolean argument.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    // The content view is inflated before super() because the base dialog takes it as an argument.
    private static View inflateView(Context context) {
        // A non-null parent with no attachToRoot argument attaches the layout to the new
        // FrameLayout, so the FrameLayout itself is returned as the content view.
        View root = LayoutInflater.from(context).inflate(ResourceIdsSetB.welcome_icon, new FrameLayout(context));
        return root;
    }

    /**
     * dismiss runs before the callback, so the callback already sees the dialog closed and can
     * open another one.
     */
    public static final void onCancelClick(AgreementDialog dialog, View view) {
        dialog.dismiss();
        dialog.callback.invoke(false);
    }

    public static final void onConfirmClick(AgreementDialog dialog, View view) {
        dialog.dismiss();
        dialog.callback.invoke(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        // With both cancel paths off, no back press or outside tap can close the dialog without
        // the callback being called.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void bindViews() {
        confirmView = findViewById(ResourceIdsSetC.application_icon_notification);
        cancelView = findViewById(ResourceIdsSetC.listing_icon);
        // A button missing from the layout just gets no listener.
        TextView confirmView = this.confirmView;
        if (confirmView != null) {
            confirmView.setOnClickListener(v -> onConfirmClick(this, v));
        }
        TextView cancelView = this.cancelView;
        if (cancelView != null) {
            cancelView.setOnClickListener(v -> onCancelClick(this, v));
        }
        // Must run after the content view is set, because it looks the text view up by id.
        setupLinkText();
    }

    /**
     * The offsets 3..9 and 10..18 are character positions in the resource string. That string must
     * be at least 18 characters long or setSpan throws IndexOutOfBoundsException, and editing the
     * text means moving the offsets. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and StyleSpan(1) is
     * bold.
     */
    public final SpannableString buildAgreementText() {
        String source = getContext().getString(ResourceIdsSetA.welcome_icon);
        SpannableString spannable = new SpannableString(source);
        spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), ResourceIdsSetD.theme_background_tint)), 10, 18, 33);
        spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), ResourceIdsSetD.theme_background_tint)), 3, 9, 33);
        spannable.setSpan(new StyleSpan(1), 10, 18, 33);
        spannable.setSpan(new StyleSpan(1), 3, 9, 33);
        // Covers the same 10..18 range as the color and bold spans. updateDrawState sets the
        // accent color without calling super, so the default link underline is not drawn.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build(StringCipher.setExtraData("")).withString(StringCipher.setExtraData(""), getContext().getString(ResourceIdsSetA.signin_top_icon)).withString(StringCipher.setExtraData(""), ChannelRegistry.getWpChannel().getAppName()).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(getContext(), ResourceIdsSetD.theme_accent_tint));
            }
        }, 10, 18, 33);
        // Works like the first link but covers 3..9, with a different string resource and the
        // version name from ChannelRegistry as extras.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build(StringCipher.setExtraData("")).withString(StringCipher.setExtraData(""), getContext().getString(ResourceIdsSetA.login_logo)).withString(StringCipher.setExtraData(""), ChannelRegistry.getWpChannel().getVersionName()).navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(getContext(), ResourceIdsSetD.theme_accent_tint));
            }
        }, 3, 9, 33);
        return spannable;
    }

    public final void setupLinkText() {
        // Unlike the buttons, this lookup has no null check, so the layout must contain this id or
        // setText throws NullPointerException.
        TextView contentView = findViewById(ResourceIdsSetC.no_listings);
        contentView.setText(buildAgreementText());
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
