package stats.record;

import android.os.Bundle;

import app.bootstrap.StatsManager;
import app.startup.init.StringCipher;
import app.upload.BaseReporter;
import stats.data.ReportData;

/* Delivers a delayed report (the ReportData its reporter put in the message): each of its events that is still queued
   leaves the queue and is logged. */
public class RecordDispatcher {

    public void dispatch(Bundle data, BaseReporter reporter) {
        ReportData reportData = data.getParcelable(StringCipher.setExtraData(""));
        if (reportData == null) {
            return;
        }
        StatsManager manager = StatsManager.getInstance();
        for (StatsManager.Event event : reportData.events) {
            boolean queued;
            synchronized (manager) {
                queued = manager.queued.remove(event);
            }
            if (queued) {
                manager.logEvent(event.name, event.code, event.bundle, event.seq, event.mode, event.timestamp,
                        event.immediate, event.cacheable, event.from, event.to);
            }
        }
    }
}
