package app.system.util;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/* Whether an activity is in the foreground: not finishing, and (for lifecycle owners) started. */
public final class ActivityStateChecker {

    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return !(activity instanceof LifecycleOwner)
                || ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
