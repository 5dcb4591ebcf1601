/*
 * Job-scheduler entry point that reads a stop flag and an optional higher concurrency limit from
 * the job's extras. It applies the limit to the shared provider config, then hands the stop flag
 * to the service stopper.
 */
package app.analytics;

import app.startup.init.StringCipher;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class KeepAliveJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        boolean shouldStop = false;
        if (jobParameters != null) {
            PersistableBundle persistableBundle = jobParameters.getExtras();
            // Extras are read only from API 22 up, where PersistableBundle.getBoolean exists;
            // below that level the stop flag stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
                persistableBundle != null) {
                try {
                    shouldStop = persistableBundle.getBoolean(StringCipher.setExtraData(""), false);
                } catch (Exception ignored){
                    // If reading the flag throws, the stopper still runs, with false, and the job
                    // is reported as still running.
                    ServiceStopper.getInstance(this).finish(shouldStop);
                    return true;
                }
                try {
                    int maxConcurrent = persistableBundle.getInt(StringCipher.setExtraData(""), 0);
                    ProviderConfig config = ConfigResolver.getInstance(this).getProviderConfig();
                    // The limit only grows. With a stored 3, an extra of 5 sets 5 and refreshes
                    // the foreground state, while 0 or 2 changes nothing.
                    if (config != null && maxConcurrent > 0 && maxConcurrent > config.maxConcurrent) {
                        config.maxConcurrent = maxConcurrent;
                        ForegroundManager.getInstance().refresh(KeepAliveJobService.this);
                    }
                } catch (Exception ignored){

                }
            }
        }
        ServiceStopper.getInstance(this).finish(shouldStop);
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters jobParameters) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
