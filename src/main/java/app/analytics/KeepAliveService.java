/*
 * Sticky service that, on each start, reads a stop flag and a possibly higher concurrency limit
 * from the intent. It then promotes itself to the foreground and passes itself and the flag to the
 * shared service stopper. The notification comes from the resolver's stored foreground state when
 * that state has a usable id and notification. Otherwise, from Android O up, a low-importance
 * channel is created and a placeholder notification is posted.
 */
package app.analytics;

import app.startup.init.StringCipher;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class KeepAliveService extends Service {
    static {
        StringCipher.setExtraData("");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceStopper.getInstance(this).attach(KeepAliveService.this);
        ServiceStopper.getInstance(this).detach();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean shouldStop = false;
        try {
            if (intent != null) {
                shouldStop = intent.getBooleanExtra(StringCipher.setExtraData(""), false);
                int maxConcurrent;
                try {
                    maxConcurrent = intent.getIntExtra(StringCipher.setExtraData(""), 0);
                    ProviderConfig config = ConfigResolver.getInstance(KeepAliveService.this)
                                                     .getProviderConfig();
                    // Same rule as the job service: only a positive value above the current limit
                    // replaces it, and the foreground state is then refreshed.
                    if (config != null && maxConcurrent > 0 && maxConcurrent > config.maxConcurrent) {
                        config.maxConcurrent = maxConcurrent;
                        ForegroundManager.getInstance().refresh(KeepAliveService.this);
                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }
        ConfigResolver.ForegroundState foregroundState = ConfigResolver
                .getInstance(KeepAliveService.this)
                .getForegroundState();
        // A startId of -1 is treated as unset, so the stored state is used only with a real id and
        // a notification.
        if (foregroundState != null && foregroundState.startId != -1 && foregroundState.notification != null) {
            try {
                // A failure to enter the foreground is swallowed, so the stopper calls below still
                // run.
                startForeground(foregroundState.startId, foregroundState.notification);
            } catch (Exception ignored) {
            }
        } else {
            // Below Android O, no placeholder notification is posted when the stored state is
            // unusable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               String channelId = createNotificationChannel();
                startForeground(1000000, new Notification.Builder(KeepAliveService.this, channelId)
                        .setCategory(StringCipher.setExtraData("")).build());
            }
        }
        ServiceStopper.getInstance(this).attach(KeepAliveService.this);
        ServiceStopper.getInstance(this).finish(shouldStop);
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which the null check above handles.
        return START_STICKY;
    }

    /**
     * Creating a channel whose id already exists does not add a second one, so this can run on
     * every start. The returned id is the one the placeholder notification is built with.
     */
    @TargetApi(Build.VERSION_CODES.O)
    @NonNull
    public final synchronized String createNotificationChannel() {
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(StringCipher.setExtraData(""));
        String channelId = StringCipher.setExtraData("");
        String channelName = StringCipher.setExtraData("");
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel notificationChannel = new NotificationChannel
                (channelId, channelName, importance);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }
}
