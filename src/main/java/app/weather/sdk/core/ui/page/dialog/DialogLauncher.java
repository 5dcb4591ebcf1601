// Shows the weather loading dialog.
package app.weather.sdk.core.ui.page.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.weather.content.BaseDialogFragment;

public final class DialogLauncher {
    public static BaseDialogFragment show(Activity activity) {
        BaseDialogFragment dialog = new BaseDialogFragment();
        // The dialog is still created and returned when the activity is not a FragmentActivity; it
        // is then just not shown.
        if (activity instanceof FragmentActivity) {
            dialog.show((FragmentActivity) activity);
        }
        return dialog;
    }
}
