/*
 * Click action for the last row of the info list: it starts AboutActivity from the captured
 * context, and the view argument is only null-checked.
 */
package app.info.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.View;

import app.activity.AboutActivity;

import android.content.Intent;

public final class OpenAboutUsAction extends Lambda implements Function1 {
    public final Context context;

    public OpenAboutUsAction(Context context) {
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
        // The context must be able to start an activity without FLAG_ACTIVITY_NEW_TASK, as an
        // Activity context can.
        context.startActivity(new Intent(context, AboutActivity.class));
    }
}
