// Short toasts of the weather screens.
package app.weather.sdk.core.ui.util;

import android.widget.Toast;

import app.base.context.AppContext;

public final class ToastUtil {
    public static void show(int resId) {
        Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
