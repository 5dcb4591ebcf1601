// Holds the weather core's application context and shows its toasts.
package app.ui.statusbar;

import android.content.Context;
import android.widget.Toast;

public final class CoreInitializer {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(int resId) {
        if (appContext != null) {
            Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
