package app.system.util;

import android.content.Context;
import android.widget.Toast;

/* Shows a short or long toast with a text or a string resource; the (…, int mask, Object) forms take Kotlin's default-argument mask. */
public final class ToastUtils {

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, CharSequence text, int duration, int mask, Object marker) {
        show(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration);
    }

    public static void show$default(Context context, CharSequence text, int duration, int mask, Object marker) {
        show(context, text, duration, mask, marker);
    }

    public static void showToast(Context context, int resId, int duration) {
        DownloadStatus.showToast(context, resId, duration);
    }

    public static void showToast$default(Context context, int resId, int duration, int mask, Object marker) {
        DownloadStatus.showToast$default(context, resId, duration, mask, marker);
    }
}
