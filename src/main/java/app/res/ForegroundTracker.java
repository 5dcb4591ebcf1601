/*
 * Measures how long one given activity stays in front and reports that time through EventLogger.
 * The constructor registers the tracker for lifecycle callbacks, and unregister stops them.
 * markStart sets the start time, onActivityResumed resets it while a run is active, and
 * reportDuration logs the elapsed milliseconds. The started and stopped callbacks keep a count of
 * visible activities, skipping those whose class name the external channel matches, and
 * reportDuration picks its label from that count.
 */
package app.res;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.ChannelRegistry;
import app.analytics2.EventLogger;
import app.startup.init.StringCipher;

import app.base.context.AppContext;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.weldeza.bridge.external.IExternalChannel;

/**
 * Tracks foreground duration of a single target {@link Activity} and logs it as an event.
 *
 * <p>
 *     Tracks activity lifecycle events through {@link Application.ActivityLifecycleCallbacks}
 *     and computes elapsed foreground time based on {@link SystemClock#elapsedRealtime()}.
 * </p>
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public final Activity owner;
    /**
     * Zero means no timing has begun; reportDuration and onActivityResumed both test for a
     * positive value.
     */
    public long startTime;
    public int activeCount;

    public ForegroundTracker(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        this.owner = activity;
        // Registration happens on construction, so each instance receives callbacks for every
        // activity until unregister runs.
        AppContext.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * Starts the timer.
     */
    public final void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Unregisters the lifecycle callback.
     */
    public final void unregister() {
        try {
            // Exceptions from unregistering are ignored, so a repeated call does not throw.
            AppContext.getApplication().unregisterActivityLifecycleCallbacks(this);
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes a single event with the elapsed foreground duration.
     */
    public final void reportDuration(boolean background, boolean finish) {
        // Nothing is logged before markStart has run.
        if (startTime <= 0L) return;
        // For example, a start at 10000 ms and a report at 13500 ms give 3500 ms.
        long t = SystemClock.elapsedRealtime() - startTime;
        // When background and finish are both true, the background label wins.
        String desc = StringCipher.setExtraData(background ? "" : finish ? "" : "");
        String className = StringCipher.setExtraData(activeCount == 1 ? "" : "");
        EventLogger.logEvent(StringCipher.setExtraData(""), null, desc, null, null, null, Long.valueOf(t), null, className, null, null, 1722, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        if (Intrinsics.areEqual(owner, activity)) {
            // restart timing when the tracked activity resumes while timing is running
            if (startTime > 0L) {
                // Because of this reset, a report after a resume covers only the time since the
                // latest resume, not the total.
                startTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(bundle, StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        // activities matched by the external channel are not counted
        IExternalChannel externalChannel = ChannelRegistry.getExternalChannel();
        String decode_name = activity.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(decode_name, StringCipher.setExtraData(""));
        if (externalChannel.isAppInstalled(decode_name)) return;
        activeCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringCipher.setExtraData(""));
        // activities matched by the external channel are not counted
        IExternalChannel externalChannel = ChannelRegistry.getExternalChannel();
        String decode_name = activity.getClass().getName();
        Intrinsics.checkNotNullExpressionValue(decode_name, StringCipher.setExtraData(""));
        if (externalChannel.isAppInstalled(decode_name)) return;
        // Decrements and then clamps at zero, so a stop with no matching start (0 becomes -1)
        // leaves the count at 0.
        activeCount = Math.max(--activeCount, 0);
    }

}
