/*
 * When the scheduled job fires, sends an explicit broadcast to this package's scan receiver class,
 * using an action built from the package name.
 */
package app.analytics;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import app.service.ScanReceiverLocator;

@TargetApi(21)
public class BroadcastJobService extends JobService {
  @Override public boolean onStartJob(final JobParameters jobParameters) {
    final Intent intent = new Intent(SyncSettings.buildAction(getPackageName()));
    intent.setClassName(getPackageName(), ScanReceiverLocator.getReceiverClass().getName());
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
    // Returning false tells the scheduler the job is finished, since no work continues after the
    // broadcast is handed off.
    return false;
  }

  @Override public boolean onStopJob(final JobParameters jobParameters) {
    return false;
  }
}
