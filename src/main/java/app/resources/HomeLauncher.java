package app.resources;

import android.content.Context;
import android.content.Intent;

/** Opens the app's start screen from a pop-up, handing on the pop-up's route; keeps whether a pop-up is open. */
public final class HomeLauncher {

    public static final HomeLauncher instance = new HomeLauncher();

    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void launchHomeActivity(Context context, String key, String route) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(key, route);
        context.startActivity(intent);
    }
}
