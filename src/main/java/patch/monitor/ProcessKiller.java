/*
 * Thread that waits thirty seconds and then kills its own process; PatchUtils.scheduleProcessKill
 * starts it after a patch result.
 */
package patch.monitor;

import app.startup.init.StringCipher;

import android.os.SystemClock;

/**
 * 进程清理器
 */
public final class ProcessKiller extends Thread {

    public ProcessKiller() {
        super(StringCipher.setExtraData(""));
    }

    @Override
    public final void run() {
        // 30 秒后强制杀死进程
        SystemClock.sleep(30000L);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
