/*
 * Warms up the shared resolver at foreground priority: it builds the key-value file, which starts
 * the first load, and the device-id store. It then runs PrefsMigrator and AppContext
 * initialization, and starts an async DeviceIntegrityChecker check unless DeviceFlags reports a
 * suspicious device.
 */
package app.info;

import app.startup.init.StringCipher;

import app.base.context.AppContext;
import app.util2.DeviceFlags;
import app.util2.DeviceIntegrityChecker;

import android.os.Process;

public class InitThread extends Thread {

    public final ConfigResolver owner;

    public InitThread(ConfigResolver resolver) {
        super(StringCipher.setExtraData(""));
        this.owner = resolver;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
        ConfigResolver.keyValueFileOf(owner);
        ConfigResolver.deviceIdStoreOf(owner);
        new PrefsMigrator().onStart();
        AppContext.initialize();
        if (!DeviceFlags.isSuspiciousDevice()) {
            DeviceIntegrityChecker.startAsyncCheck(AppContext.getContext());
        }
    }
}
