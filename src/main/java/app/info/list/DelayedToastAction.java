/*
 * Click action for the info text row: invoke(Object) is the Function1 entry point and forwards to
 * invoke(View), which posts showToast on the row's view after a random delay.
 */
package app.info.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import feature.me.core.ui.Strings;
import feature.me.core.ui.list.ItemHolder;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

public final class DelayedToastAction extends Lambda implements Function1 {
    public final ItemHolder holder;
    public final Context context;

    public DelayedToastAction(ItemHolder holder, Context context) {
        super(1);
        this.holder = holder;
        this.context = context;
    }

    public static final void showToast(Context context) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // Duration 0 is Toast.LENGTH_SHORT. The application context is used rather than the
        // captured one.
        ShadowToast.show(Toast.makeText(context.getApplicationContext(), Strings.toastMessage, 0));
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a View fails this cast with ClassCastException. A successful
        // call always yields Unit.
        invoke((View) o);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The toast appears after a random delay between 800 and 1500 ms.
        long delay = kotlin.random.Random.Default.nextLong(800L, 1500L);
        // nextLong excludes its upper bound, so the delay runs from 800 to 1499 ms. Posting
        // through the holder's itemView runs the toast on that view's UI thread.
        View itemView = holder.itemView;
        Context toastContext = context;
        itemView.postDelayed(() -> showToast(toastContext), delay);
    }
}
