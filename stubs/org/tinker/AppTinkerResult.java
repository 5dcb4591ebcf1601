package org.tinker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/* Stand-in for the Tinker patch-result service that PatchInstaller is given (Tinker is not served): no patch result ever comes. */
public class AppTinkerResult extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
