/*
 * Click action for the third-party manifest row: it opens WebViewActivity with the UrlItem's URL
 * as an extra.
 */
package app.info.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import feature.me.core.ui.list.ItemData;

import android.content.Context;
import android.view.View;

import app.activity.WebViewActivity;
import app.startup.init.StringCipher;

import android.content.Intent;

public final class OpenThirdPartyInfoAction extends Lambda implements Function1 {
    public final Context context;
    public final ItemData itemData;

    public OpenThirdPartyInfoAction(Context context, ItemData itemData) {
        super(1);
        this.context = context;
        this.itemData = itemData;
    }

    @Override
    public Object invoke(Object o) {
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // itemData must be a UrlItem, and InfoAdapter builds this action only for that class.
        // UrlItem rejects a null URL, so getUrl yields a non-null string. The extra's key is
        // whatever StringCipher.setExtraData returns.
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra(StringCipher.setExtraData(""), ((UrlItem) itemData).getUrl()));
    }
}
