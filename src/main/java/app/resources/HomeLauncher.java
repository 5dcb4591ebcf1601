package app.resources;

import app.activity.TopDialogActivity;
import app.base.context.AppContext;
import app.startup.init.StringCipher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The pop-up outside the app: started at launch, it listens for the home key (as ReceiverRegistrar passes it on) and then opens the top pop-up, one at a
 * time; from the pop-up it opens the app's start screen, handing on the pop-up's route.
 */
public final class HomeLauncher {

    public static final HomeLauncher instance = new HomeLauncher();

    public boolean active;
    public BroadcastReceiver homeKeyReceiver;

    // ReceiverRegistrar's installer passes the home key on as a local broadcast
    public void start() {
        Context context = AppContext.getContext();
        if (context == null || homeKeyReceiver != null) {
            return;
        }
        homeKeyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                showPopup(context);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(homeKeyReceiver, new IntentFilter(StringCipher.setExtraData("")));
    }

    public void showPopup(Context context) {
        if (active) {
            return;
        }
        Intent intent = new Intent(context, TopDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        setActive(true);
    }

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
