package org.crashrecovery.service;

import app.crashdialog.UploadRecord;
import app.crashdialog.Uploader;
import app.startup.init.StringCipher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/* Sends the crash report that the crash handler passes in its intent (in release builds), off the main thread, then stops. */
public class CrashRecoveryService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final UploadRecord record = intent == null ? null : (UploadRecord) intent.getParcelableExtra(StringCipher.setExtraData(""));
        new Thread(new Runnable() {
            @Override
            public void run() {
                new Uploader(CrashRecoveryService.this, record).syncPending();
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
