package crash.core.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

/**
 * Records activity lifecycle transitions in a bounded ring buffer and keeps a
 * weak reference to the most recently created activity.
 *
 * <p>The buffer is written into a {@link CacheStore} when a crash is collected.
 * Access to the buffer is guarded by {@link #logLock}.
 */
public class ActivityTracker extends CrashHandler implements Application.ActivityLifecycleCallbacks {
public static WeakReference<Activity> currentActivity;
public static final String memoryKey = StringCipher.setExtraData("");

public static final Object logLock = new Object();

    /**
     * 日志容量大小
     */
    public static int logCapacity = 50;

    /**
     * 跟踪日志
     */
    public static String[] logBuffer = new String[logCapacity];


    /**
     * Next write position in {@link #logBuffer}.
     */
public static int logIndex = 0;

public Application application;

    public ActivityTracker(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 保存生命周期
     */
    public static void appendLog(String className, String state) {
        String info = className + StringCipher.setExtraData("") + state;
        synchronized (logLock) {
            if (logIndex >= logCapacity) {
                logIndex = 0;
            }
            logBuffer[logIndex] = info;
            logIndex++;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // impl: CrashHandler
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void finishCurrentActivity() {
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            if (activity != null) {
                activity.finish();
                currentActivity = null;
            }
        }
    }

    /**
     * 输出log
     */
    public final void writeLogBuffer(CacheStore cacheStore) {
        synchronized (logLock) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                int index = 0;
                for (int i = logIndex; i < logCapacity; i++) {
                    if (logBuffer[i] == null) {
                        continue;
                    }
                    stringBuilder.append(index).append(StringCipher.setExtraData(""))
                            .append(logBuffer[i]).append(StringCipher.setExtraData(""));
                    index++;
                }

                for (int i = 0; i < logIndex; i++) {
                    if (logBuffer[i] == null) {
                        continue;
                    }
                    stringBuilder.append(index).append(StringCipher.setExtraData(""))
                            .append(logBuffer[i]).append(StringCipher.setExtraData(""));
                    index++;
                }

            } catch (Throwable t) {
            }
            cacheStore.getMemoryStore().putValue(memoryKey, stringBuilder.toString());
        }
    }

    @Override
    public void handleCrash(CacheStore cacheStore, Thread thread, Throwable throwable) {
        writeLogBuffer(cacheStore);
    }

    ///////////////////////////////////////////////////////////////////////////
    // impl: ActivityLifecycleCallbacks
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        appendLog(activity.getClass().getSimpleName(), StringCipher.setExtraData(""));
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), StringCipher.setExtraData(""));
        if (currentActivity != null && activity == currentActivity.get()) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), StringCipher.setExtraData(""));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), StringCipher.setExtraData(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), StringCipher.setExtraData(""));
    }
}
