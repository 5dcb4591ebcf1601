package crash.core;

import android.app.Application;

import monitor.core.CrashMonitor;
import org.hera.crash.ndk.ANRCapture;

/**
 * Static entry points of the crash reporting module.
 */
public final class CrashReporter {

    public static void start() {
        CrashMonitor.wrapDefaultHandler();
    }

    /**
     * Hands the cache to the crash monitor and, on API 23 and below, initializes native ANR capture.
     *
     * @param application the hosting application instance
     */
    public static void initialize(Application application, final ProcessLevelCache cache) {
        CrashMonitor.getConfig(cache);
        if (android.os.Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }
  
    public static void reportThrowable(Throwable ex) {
        CrashMonitor.reportThrowable(ex);
    }

    public static boolean isIgnored(String appid) {
        return CrashMonitor.isMainProcess(appid);
    }
}
