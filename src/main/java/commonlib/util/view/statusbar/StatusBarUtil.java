// Status bar looks of the weather detail screens: a transparent bar drawn over by the content, and dark bar icons.
package commonlib.util.view.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import app.ui.statusbar.StatusBarHelper2;

public final class StatusBarUtil {
    public static void setTranslucent(Activity activity) {
        StatusBarHelper2.setStatusBarColor(activity, Color.TRANSPARENT, 0f);
    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
