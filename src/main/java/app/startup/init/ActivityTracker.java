/*
 * Counts the app's started activities so the code can tell when the app moves to the foreground
 * and back. TrackerInstaller.install registers the shared instance as the Application's lifecycle
 * callbacks. After that, onActivityStarted raises startedCount and onActivityStopped lowers it,
 * except for activities whose class name the external channel accepts through isAppInstalled.
 * Going from zero to one sends a local broadcast and enables the activity stack manager, and going
 * back to zero sends another local broadcast and disables it.
 */
package app.startup.init;

import app.analytics2.ChannelRegistry;
import app.stack.ActivityStackManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.weldeza.bridge.external.IExternalChannel;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    static {
        // Runs the decoder once during class initialization, so StringCipher and its decoder are
        // loaded before any callback needs them.
        StringCipher.setExtraData("");
    }

    /**
     * The single instance that install registers, so every count lives in this object's
     * startedCount.
     */
    public static final ActivityTracker instance = new ActivityTracker();
    public static final TrackerInstaller installer = new TrackerInstaller(null);
    /**
     * Counts started activities that were not excluded; the clamp in onActivityStopped keeps it at
     * zero or above.
     */
    public int startedCount;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public static final void register(Application application) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        IExternalChannel external;
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        // The channel is looked up again on every start, and the exclusion is keyed by the
        // activity's fully qualified class name.
        external = ChannelRegistry.getExternalChannel();
        String name = activity.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, StringCipher.setExtraData(""));
        // Activities matched by the external channel are not counted.
        if (external.isAppInstalled(name)) {
            return;
        }
        startedCount++;
        // Only the first counted start sends the broadcast: starting A moves 0 to 1 and sends it,
        // then starting B moves 1 to 2 and does not.
        if (startedCount == 1) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    new Intent().setAction(StringCipher.setExtraData("")));
            ActivityStackManager.holder.getInstance().setEnabled(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        IExternalChannel external;
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        external = ChannelRegistry.getExternalChannel();
        String name = activity.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(name, StringCipher.setExtraData(""));
        // Uses the same exclusion as onActivityStarted, so an activity that was never counted
        // never lowers the count.
        if (external.isAppInstalled(name)) {
            return;
        }
        startedCount--;
        // A stop with no matching counted start goes 0 - 1 = -1 and is clamped back to 0, and the
        // check below then sends the background broadcast again.
        startedCount = Math.max(startedCount, 0);
        // Only the last counted stop, moving 1 to 0, sends the broadcast and disables the stack
        // manager.
        if (startedCount == 0) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    new Intent().setAction(StringCipher.setExtraData("")));
            ActivityStackManager.holder.getInstance().setEnabled(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(bundle, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
    }

    public static final class TrackerInstaller {

        public TrackerInstaller() {
        }

        public TrackerInstaller(DefaultConstructorMarker syntheticMarker) {
            this();
        }

        public final void registerTracker(Application application) {
            ActivityTracker.register(application);
        }

        /**
         * Calls register first and then attaches the shared tracker, so counting starts from
         * whatever activities start after this call.
         */
        public final void install(Application application) {
            Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
            installer.registerTracker(application);
            application.registerActivityLifecycleCallbacks(getInstance());
        }
    }
}
