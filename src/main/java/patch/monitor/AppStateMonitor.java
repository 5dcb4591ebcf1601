/*
 * Tracks how many activities are started and whether a screen-off style broadcast has arrived, and
 * uses this to act when the app has nothing visible. Lifecycle callbacks keep the started count.
 * Each stop may trigger onFinish on the patch from PatchHolder, and when online it queues a
 * one-minute delayed check on delayHandler, which broadcasts only if still no activity is started.
 * One broadcast action starts a thread that kills the process when nothing is started. All state
 * lives on the single static instance, and delayHandler stays null until startHandlerThread runs,
 * so no delayed check is queued before that.
 */
package patch.monitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.startup.init.StringCipher;
import app.base.context.AppContext;
import patch.app.PatchHolder;

@SuppressLint("LongLogTag")
public final class AppStateMonitor extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    /**
     * Registered both as receiver and as lifecycle callbacks, so every callback reads and writes
     * the same counters.
     */
    public static AppStateMonitor instance = new AppStateMonitor();

    /**
     * Null until startHandlerThread assigns it; scheduleDelayedCheck does nothing while it is
     * null.
     */
    public Handler delayHandler;

    /**
     * Activities between onActivityStarted and onActivityStopped; zero means none is visible.
     */
    public transient int startedActivities;
    /**
     * Set true by both recognised actions in onReceive, and required by scheduleDelayedCheck.
     */
    public boolean screenOff;
    /**
     * Counts every stop, including those before the patch manager is initialised.
     */
    public int stopCount;

    /**
     * Message code for the delayed check; removing pending ones before re-sending keeps at most
     * one queued.
     */
    private static final int MSG_CHECK_PATCH = 16;

    public Runnable bootTask = new Runnable() {

        @Override
        public void run() {
            PatchUtils.killProcess();
        }
    };

    public final class MonitorHandler extends Handler {

        public MonitorHandler(Looper loop) {
            super(loop);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Checked at delivery time, so an activity started during the one-minute wait cancels
            // the broadcast.
            if (getStartedCount(AppStateMonitor.this) > 0) {
                return;
            }
            sendCheckBroadcast();
        }
    }

    /**
     * The first filter is registered only when online; the second always, both on the shared
     * instance.
     */
    public static void registerReceivers() {
        if (AppContext.isOnline()) {
            IntentFilter showFilter = new IntentFilter(StringCipher.setExtraData(""));
            AppContext.getContext().registerReceiver(instance, showFilter);
        }

        IntentFilter screenFilter = new IntentFilter(StringCipher.setExtraData(""));
        AppContext.getContext().registerReceiver(instance, screenFilter);
    }

    public static int getStartedCount(AppStateMonitor monitor) {
        return monitor.startedActivities;
    }

    /**
     * setPackage restricts delivery to receivers inside this app's own package.
     */
    public static void sendCheckBroadcast() {
        final Context context = AppContext.getContext();
        final Intent bintent = new Intent(StringCipher.setExtraData(""));
        bintent.setPackage(context.getPackageName());
        context.sendBroadcast(bintent);
    }

    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle state) {
    }

    public void onActivityDestroyed(@NonNull final Activity activity) {
    }

    public void onActivityPaused(@NonNull final Activity activity) {
    }

    public void onActivityResumed(@NonNull final Activity activity) {
    }

    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle bundle) {
    }

    public void onActivityStarted(@NonNull final Activity activity) {
        startedActivities++;
    }

    public void onActivityStopped(@NonNull final Activity activity) {
        // Decrement then clamp, so a stop without a matching start gives 0 rather than -1 (0
        // becomes -1, then max gives 0).
        startedActivities = Math.max(--startedActivities, 0);

        stopCount++;

        // Patch work waits until patch.app.PatchManager.isInitialized() returns true; stopCount
        // has already grown.
        if (!patch.app.PatchManager.isInitialized()) {
            return;
        }

        // Fires on stops 10, 20, 30 and so on; others skip this call.
        if (stopCount % 10 == 0) {
            PatchHolder.getPatch().onFinish();
        }

        if (AppContext.isOnline()) {
            scheduleDelayedCheck();
        }
    }

    /**
     * Needs screen off, no started activity and an existing handler. Each call restarts the
     * 60-second timer, so repeated stops push the check back.
     */
    public void scheduleDelayedCheck() {
        if (screenOff
                && startedActivities <= 0
                && delayHandler != null) {
            delayHandler.removeMessages(MSG_CHECK_PATCH);
            delayHandler.sendEmptyMessageDelayed(MSG_CHECK_PATCH, 60 * 1000L);
        }
    }

    public void onReceive(Context content, Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (StringCipher.setExtraData("").equals(action)) {
            screenOff = true;
            scheduleDelayedCheck();
        } else if (StringCipher.setExtraData("").equals(action)) {
            screenOff = true;
            if (startedActivities <= 0) {
                final Thread thread = new ShadowThread(bootTask, StringCipher.setExtraData(""));
                ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
                thread.start();
            }
        } else {
            // Any other delivered action calls onFinish on the patch from PatchHolder.
            PatchHolder.getPatch().onFinish();
        }
    }

    public static void sendUpdateBroadcast() {
        final Context context = AppContext.getContext();
        final Intent bintent = new Intent(StringCipher.setExtraData(""));
        bintent.setPackage(context.getPackageName());
        context.sendBroadcast(bintent);
    }

    public static void registerLifecycle() {
        final Application application = AppContext.getApplication();
        // With no application no callbacks are registered, and startedActivities stays 0.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static void startHandlerThread() {
        final AppStateMonitor monitor = AppStateMonitor.instance;
        final ShadowHandlerThread thread = new ShadowHandlerThread(StringCipher.setExtraData(""),
                StringCipher.setExtraData(""));
        ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
        // Started before getLooper, which waits until the thread's looper exists.
        thread.start();
        // Built through this instance, so the handler reads this monitor's started count.
        monitor.delayHandler = monitor.new MonitorHandler(thread.getLooper());

        final IntentFilter screenFilter = new IntentFilter(StringCipher.setExtraData(""));
        screenFilter.addAction(StringCipher.setExtraData(""));
        AppContext.getContext().registerReceiver(instance, screenFilter);
    }
}
