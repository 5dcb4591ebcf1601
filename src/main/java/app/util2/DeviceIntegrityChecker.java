package app.util2;

import android.content.Context;

import java.io.File;

/* Looks once per process, off the main thread, for an su binary on the usual paths (a rooted device); DeviceFlags reads the answer. */
public final class DeviceIntegrityChecker {

    public static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su"};

    public static volatile boolean started;
    public static volatile boolean rooted;

    public static synchronized boolean startAsyncCheck(Context context) {
        if (!started) {
            started = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String path : SU_PATHS) {
                        if (new File(path).exists()) {
                            rooted = true;
                        }
                    }
                }
            }).start();
        }
        return started;
    }
}
