package app.cache3;

import app.appinfo.AppInfo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/* After a crash or a reported exception, checks the crash directories again after a delay: reports older than a week are
   removed; the time of the last report sent is kept so that the check runs no more than once a minute. */
public final class CrashRecoveryScheduler {

    public static final long MIN_INTERVAL_MS = 60 * 1000;

    public final Context context;
    public final AppInfo config;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long lastCheck;

    public CrashRecoveryScheduler(Context context, AppInfo config) {
        this.context = context;
        this.config = config;
    }

    public void scheduleCheck(long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - lastCheck < MIN_INTERVAL_MS) {
                    return;
                }
                updateLastCheck();
                LogDirectories.purgeStaleLogs(context);
            }
        }, delayMs);
    }

    public void updateLastCheck() {
        lastCheck = System.currentTimeMillis();
    }
}
