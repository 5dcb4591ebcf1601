/*
 * Shows a toast whose text comes from a string resource. showToast$default fills in a missing
 * duration, then showToast resolves the text through the application context and passes it to
 * ToastUtils.show.
 */
package app.system.util;

import kotlin.jvm.internal.Intrinsics;
import app.startup.init.StringCipher;

import android.content.Context;

public final class DownloadStatus {

    // Falls back to a duration of 0 when bit 2 of the mask is set
    public static void showToast$default(Context context, int resId, int duration, int mask, Object marker) {
        // For example, mask 2 yields 0 whatever duration was passed, while mask 0 keeps the
        // caller's value.
        if ((mask & 2) != 0) {
            duration = 0;
        }
        showToast(context, resId, duration);
    }

    public static final void showToast(Context context, int resId, int duration) {
        // A null Context is ignored silently: no toast and no exception.
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringCipher.setExtraData(""));
        String string = context.getApplicationContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, StringCipher.setExtraData(""));
        ToastUtils.show(applicationContext, string, duration);
    }
}
