/*
 * Keeps one process-wide estimate of network time from SntpClient. A sync stores the
 * server-corrected wall time together with the elapsedRealtime at that moment, and getTime adds
 * the monotonic time passed since then. Reads are expected off the main thread, because a missing
 * or stale sync triggers a blocking SNTP request.
 */
package net.calnovan;

import app.startup.init.StringCipher;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.util.concurrent.ExecutorService;

public class NtpClock {

    public SntpClient sntpClient;
    /**
     * Despite the name, this holds the corrected absolute time in milliseconds at the last sync,
     * not a difference; 0 means never synced.
     */
    public volatile long offsetMillis;
    public volatile long elapsedAtSync; // elapsedRealtime() when offset was determined
    public ExecutorService executor;

    public interface TimeCallback {
        void onSuccess(long timeMillis);
        void onError();
    }

    public static class Holder {
        /**
         * The holder class is initialized on first use, so the single instance is created lazily
         * and without locking.
         */
        public static final NtpClock INSTANCE = new NtpClock();
        public static NtpClock getInstance(){
            return INSTANCE;
        }
    }

    public NtpClock() {
        sntpClient = new SntpClient();
        executor = ShadowExecutors.qp6PpQPp(StringCipher.setExtraData(""));
    }

    public static NtpClock getInstance() {
        return Holder.getInstance();
    }

    /**
     * Get current NTP time in milliseconds. Must be called from a background thread.
     * If no NTP time is available, returns 0.
     */
    @WorkerThread
    public static long getNtpTime() {
        // Calls from the main looper are rejected with an exception, because getTime may block on
        // the network for up to the 10-second timeout.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException(StringCipher.setExtraData(""));
        }
        return NtpClock.getInstance().getTime();
    }

    public final long getTime() {
        // Example: synced at 1,000,000 ms when elapsedRealtime was 5,000; at elapsedRealtime 8,000
        // it returns 1,003,000. After 3,600,000 ms have passed since the sync, a blocking refresh
        // runs, but this call still returns the value computed before it.
        if (offsetMillis != 0) {
            long elapsed = SystemClock.elapsedRealtime() - elapsedAtSync;
            long current = offsetMillis + elapsed;

            // Refresh offset if older than 1 hour
            if (current - offsetMillis >= 3600000L) {
                refresh(null);
            }

            return current;
        }

        // No offset, try to refresh synchronously
        refresh(null);

        // Return offset (0 if NTP failed)
        return offsetMillis;
    }

    /**
     * Runs the SNTP exchange on the calling thread; on success both volatile fields are updated
     * before the optional callback gets the new time, and on failure the old values stay.
     */
    public final void refresh(TimeCallback callback) {
        if (sntpClient.requestTime(StringCipher.setExtraData(""), 10000)) {
            offsetMillis = sntpClient.getCorrectedTime();
            elapsedAtSync = SystemClock.elapsedRealtime();
            if (callback != null) {
                callback.onSuccess(offsetMillis);
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
