package core.app.guard.check;

import android.app.ActivityManager;
import android.content.Context;

/* Decides at start whether the app's services should be left unstarted: they are when a test monkey drives the UI. */
public final class LaunchGuard {

    public static final LaunchGuard INSTANCE = new LaunchGuard();

    public boolean skip;

    public void init(Context context) {
        skip = ActivityManager.isUserAMonkey();
    }

    public boolean shouldSkip() {
        return skip;
    }
}
