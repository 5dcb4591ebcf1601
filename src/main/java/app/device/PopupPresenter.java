/*
 * Decides whether to open the action sheet on the topmost activity. showIfAllowed stops at the
 * first failing check: the user must be signed in, the popup must not have been shown yet and the
 * activity stack must be enabled. It then needs a top activity that is not finishing or destroyed,
 * and a task state other than 1.
 */
package app.device;

import android.app.Activity;

import app.analytics2.ChannelRegistry;
import app.coin.home.AppPrefs;
import app.stack.ActivityStackManager;
import app.startup.init.StringCipher;
import app.ui.dialog.actionsheet.SheetLauncher;

/**
 * Popup presenter — shows the popup dialog if criteria are met.
 */
public final class PopupPresenter {

    public static final PopupPresenter instance;

    static {
        StringCipher.setExtraData("");
        instance = new PopupPresenter();
    }


    /**
     * The int argument is passed through, but showIfAllowed never reads it.
     */
    public final void show(int unused) {
        showIfAllowed(unused);
    }


    public final void showIfAllowed(int unused) {
        if (!ChannelRegistry.getHomeChannel().isSignedIn())
            return;

        if (AppPrefs.prefsEditor.isPopupShown())
            return;

        if (!ActivityStackManager.holder.getInstance().isEnabled())
            return;

        Activity top = ActivityStackManager.holder.getInstance().getTopActivity();
        if (top != null
                && !top.isFinishing()
                && !top.isDestroyed()
                && TaskStatusHelper.instance.getState() != 1) {
            // This is Kotlin's $default form: the mask 2 makes the parameter after the activity
            // take its default value.
            SheetLauncher.show3$default(SheetLauncher.instance, top, null, 2, null);
        }
    }
}
