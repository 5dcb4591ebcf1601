/*
 * Click action for the DividerItem row: it opens WebViewActivity with the privacy policy URL from
 * AppConfigurationProvider.
 */
package app.info.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import org.brilaria.leblanc.base.AppConfigurationProvider;
import app.activity.WebViewActivity;
import app.startup.init.StringCipher;

import android.content.Intent;

public final class OpenPrivacyPolicyAction extends Lambda implements Function1 {
    public final Context context;

    public OpenPrivacyPolicyAction(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The URL is fetched on each tap, so it reflects the provider's value at that moment, not
        // at bind time. The extra key comes from StringCipher.setExtraData, as in the other web
        // actions.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(StringCipher.setExtraData(""), AppConfigurationProvider.Companion.getInstance().providePrivacyPolicyUrl(context)));
    }
}
