package crash.core;

import android.app.Application;

import org.hera.crash.ndk.ANRCapture;

/**
 * Static entry points of the crash reporting module.
 */
public final class CrashReporter {

    public static void start() {
        app.cache3.CrashHandler.wrapDefaultHandler();
    }

    /**
     * Hands the cache to the crash monitor and, on API 23 and below, initializes native ANR capture.
     *
     * @param application the hosting application instance
     */
    public static void initialize(Application application, final CrashUtils cache) {
        app.cache3.CrashHandler.init(cache);
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            ANRCapture.nativeInit();
        }
    }
  
    public static void reportThrowable(Throwable ex) {
        app.cache3.CrashHandler.reportThrowable(ex);
    }

    public static boolean isIgnored(String appid) {
        return app.cache3.CrashHandler.isMainProcess(appid);
    }
}
