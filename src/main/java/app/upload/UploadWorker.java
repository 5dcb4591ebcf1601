/*
 * Collects report records in memory, persists them to a per-worker file and uploads them in
 * batches of 100. Everything except the network calls runs on one handler thread, keyed by message
 * code: 1 adds a record, 2 saves pending records to the file, 3 merges pending and saved records
 * into batches and starts the upload, 10 saves records from failed batches, and 11 checks
 * connectivity before asking for code 3. The upload itself runs on ThreadPoolHolder.EXECUTOR, and
 * the uploading flag refuses a second upload until the callback clears it. Records from failed
 * batches go to the same file, so the next code 3 loads them again.
 */
package app.upload;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.analytics.core.debug.EventSink;
import app.analytics.debug.StatsReporter;
import app.analytics.debug.VersionedDeviceInfo;
import app.analytics.storage.BundleValues;
import app.analytics.storage.EventFileStore;
import app.metrics.FetchResult;
import app.metrics.TaskRunner;
import app.base.context.AppContext;
import net.calnovan.NetworkUtils;
import app.startup.init.StringCipher;
import model.report.entry.ReportRecord;
import app.bootstrap.StatsManager;
import app.bootstrap.ThreadPoolHolder;
import app.request.ReportBody;
import app.request.StatusResponseParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UploadWorker extends BaseReporter {
    public Handler handler;
    /**
     * Records added by code 1, held until code 3 batches them or code 2 saves them; at most 801
     * are kept.
     */
    public final List<ReportRecord> pendingRecords = Collections.synchronizedList(new ArrayList());
    /**
     * Batches built by splitIntoBatches and handed by reference to uploadAll, whose callback
     * clears it from the executor thread.
     */
    public final List<List<ReportRecord>> batches = Collections.synchronizedList(new ArrayList());
    /**
     * Records from failed and untried batches, filled by the upload callback and written to the
     * file by code 10.
     */
    public final List<ReportRecord> retryRecords = Collections.synchronizedList(new ArrayList());
    /**
     * True from the start of uploadAll until its callback runs; while set, new records are only
     * queued and new uploads are refused.
     */
    public final AtomicBoolean uploading = new AtomicBoolean(false);
    /**
     * Bundle key for the ReportRecord carried by code 1 messages.
     */
    public final String recordKey = StringCipher.setExtraData("");
    /**
     * Bundle key for the path string carried by code 11 messages.
     */
    public final String pathKey = StringCipher.setExtraData("");

    public UploadWorker() {
        // getName() is a virtual call made while the subclass is still being constructed, so
        // overrides must return a value that needs no subclass fields.
        ShadowHandlerThread thread = new ShadowHandlerThread(getName(), StringCipher.setExtraData(""));
        ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
        // getLooper() is only valid once the thread has started, so start() comes first.
        thread.start();
        initHandler(thread.getLooper());
    }

    /**
     * Static forwarders used by the handler and the upload callback to reach the instance methods
     * below.
     */
    public static void splitBatches(UploadWorker worker) {
        worker.splitIntoBatches();
    }

    public static void onReportMessage(UploadWorker worker, Message message) {
        worker.handleReport(message);
    }

    public static void clearCache(UploadWorker worker) {
        worker.clearPending();
    }

    public static void enqueueMessage(UploadWorker worker, Message message) {
        worker.addRecord(message);
    }

    public static void uploadBatch(UploadWorker worker, List list, int n, VersionedDeviceInfo versionedDeviceInfo, int n2, BatchCallback batchCallback) {
        worker.uploadBatchAt(list, n, versionedDeviceInfo, n2, batchCallback);
    }

    public static void requestFlush(UploadWorker worker) {
        worker.scheduleFlush();
    }

    public static List getRetryRecords(UploadWorker worker) {
        return worker.retryRecords;
    }

    public static void flushRetry(UploadWorker worker) {
        worker.clearRetry();
    }

    public static AtomicBoolean getUploadingFlag(UploadWorker worker) {
        return worker.uploading;
    }

    // Splits pending and stored records into batches of 100 and starts the upload.
    public final void splitIntoBatches() {
        List<ReportRecord> list = new ArrayList<>();
        list.addAll(pendingRecords);
        list.addAll(EventFileStore.loadEvents(getFilePath()));
        // Number of batches, rounded up: 250 records give ceil(2.5) = 3, and an empty list gives
        // 0, so no upload starts.
        int n2 = Double.valueOf(Math.ceil((double) list.size() * 1.0 / 100.0)).intValue();
        int n3 = 0;
        while (n3 < n2) {
            List<ReportRecord> list2;
            int n = n3 + 1;
            // The last batch takes whatever remains, e.g. indices 200 to 249 for 250 records;
            // every other batch takes exactly 100.
            if (n == n2) {
                list2 = new ArrayList<>();
                int size = list.size();
                for (int i = n3 * 100; i < size; ++i) {
                    list2.add(list.get(i));
                }
            } else {
                list2 = new ArrayList<>();
                int end = n * 100;
                for (int i = n3 * 100; i < end; ++i) {
                    list2.add(list.get(i));
                }
            }
            batches.add(list2);
            n3 = n;
        }
        list.clear();
        // Clearing here means code 2 won't write these same records to the file again.
        pendingRecords.clear();
        if (batches != null && batches.size() > 0) {
            // The batches field is passed by reference, so the upload callback's clear() empties
            // this same list.
            uploadAll(batches, StatsManager.getInstance().getEndpoint(), getType());
        }
    }

    public final void handleReport(Message message) {
        // A running upload already holds the batches, so this message is dropped rather than
        // queued.
        if (uploading.get()) {
            return;
        }
        if (!NetworkUtils.isConnected(AppContext.getContext())) {
            // Offline: persist pending records through code 2 instead of uploading.
            scheduleRetry();
            return;
        }
        String string = message.getData().getString(pathKey);
        if (string != null) {
            scheduleUpload(string);
        }
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                // Dispatches by message code; any code other than 1, 2, 3, 10 and 11 is ignored.
                int n = message.what;
                if (n != 1) {
                    if (n != 2) {
                        if (n != 3) {
                            if (n != 10) {
                                if (n != 11) return;
                                UploadWorker.onReportMessage(UploadWorker.this, message);
                                return;
                            }
                            UploadWorker.flushRetry(UploadWorker.this);
                            return;
                        }
                        UploadWorker.splitBatches(UploadWorker.this);
                        return;
                    }
                    UploadWorker.clearCache(UploadWorker.this);
                    return;
                }
                UploadWorker.enqueueMessage(UploadWorker.this, message);
            }
        };
    }

    public final void addRecord(Message message) {
        // When the bundle lacks recordKey this is null; nothing is added, but the upload checks
        // below still run.
        ReportRecord reportRecord = (ReportRecord) message.getData().getSerializable(recordKey);
        if (reportRecord != null) {
            // Caps the queue by dropping the oldest record: at 801 entries one is removed before
            // the add, so the list never exceeds 801.
            if (pendingRecords.size() > 800) {
                pendingRecords.remove(0);
            }
            pendingRecords.add(reportRecord);
        }
        // Upload is skipped while StatsReporter reports uninitialized or StatsManager has no
        // instance; the record stays queued.
        if (StatsReporter.isUninitialized(StringCipher.setExtraData(""))) {
            return;
        }
        if (StatsManager.getInstance() == null) {
            return;
        }
        if (uploading.get()) {
            return;
        }
        // Online, records trigger a debounced batch upload; offline, they are saved to the file.
        if (NetworkUtils.isConnected(AppContext.getContext())) {
            scheduleUpload(StringCipher.setExtraData(""));
        } else {
            scheduleRetry();
        }
    }

    public final void scheduleUpload(String string) {
        // Removing any queued code 3 first debounces: several calls within 500 ms lead to one
        // splitIntoBatches.
        handler.removeMessages(3);
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessageDelayed(message, 500L);
    }

    /**
     * Queues code 11 with the path under pathKey after l milliseconds, replacing any earlier code
     * 11 not yet delivered.
     */
    public void sendDelayed(String string, long l) {
        Message message = handler.obtainMessage();
        message.what = 11;
        handler.removeMessages(11);
        Bundle bundle = new Bundle();
        bundle.putString(pathKey, string);
        message.setData(bundle);
        handler.sendMessageDelayed(message, l);
    }

    // Uploads batches from the given index downwards and stops at the first failure.
    public final void uploadBatchAt(List<List<ReportRecord>> list, int n, VersionedDeviceInfo versionedDeviceInfo, int n2, BatchCallback batchCallback) {
        // n must be a valid index; a null or empty batch returns without calling batchCallback.
        List<ReportRecord> list2 = list.get(n);
        if (list2 == null) return;
        if (list2.size() <= 0) return;
        boolean bl = true;
        Context context = AppContext.getContext();
        ReportBody reportBody = new ReportBody(list2, getDirectory(), "", 1, versionedDeviceInfo);
        // execute() returns the result directly, so the request runs on the calling executor
        // thread; status code 0 counts as success.
        FetchResult fetchResult = new TaskRunner<>(context, reportBody, new StatusResponseParser(), false, null, StringCipher.setExtraData("")).execute();
        if (fetchResult.statusCode != 0) {
            bl = false;
        }
        // The outcome is recorded for every attempt, success or not.
        BundleValues.onEvent(fetchResult.statusCode, reportBody.encode());
        // On failure, event 4 is logged with the status and the callback gets index n; lower
        // batches are not tried.
        if (!bl) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringCipher.setExtraData(""), fetchResult.statusCode);
            EventSink.logEventWithBundle(4, bundle);
        } else if (n > 0) {
            uploadBatchAt(list, n - 1, versionedDeviceInfo, n2, batchCallback);
            return;
        }
        batchCallback.onComplete(fetchResult.statusCode, n);
    }

    public void uploadAll(List<List<ReportRecord>> list, VersionedDeviceInfo versionedDeviceInfo, int n) {
        // An upload in progress owns the batches; event 33 is logged and the given lists are left
        // untouched.
        if (uploading.get()) {
            EventSink.logEvent(33);
            return;
        }
        uploading.set(true);
        // The blocking network calls run on the shared executor, leaving the handler thread free
        // for new records.
        ThreadPoolHolder.EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                // Starts at the last batch and walks down to index 0.
                UploadWorker.this.uploadBatchAt(list, list.size() - 1, versionedDeviceInfo, n, new BatchCallback() {

                    @Override
                    public void onComplete(int n, int n2) {
                        // Status 0 means every batch was sent, so all are discarded.
                        if (n == 0) {
                            list.clear();
                            UploadWorker.this.uploading.set(false);
                            return;
                        }
                        // Keep the batches that were not sent for a later retry.
                        for (int i = 0; i <= n2; ++i) {
                            // Batch n2 failed and the batches below it were never tried, so
                            // indices 0 through n2 go to retryRecords; a failure at index 1 of 3
                            // keeps batches 0 and 1.
                            UploadWorker.getRetryRecords(UploadWorker.this).addAll((List) list.get(i));
                        }
                        list.clear();
                        UploadWorker.this.uploading.set(false);
                        // Code 10 then writes retryRecords to the file, where the next
                        // splitIntoBatches finds them.
                        UploadWorker.this.scheduleFlush();
                    }
                });
            }

        });
    }

    public final void clearPending() {
        // Records are cleared only when the save reports success, so a failed write keeps them in
        // memory for the next attempt.
        if (EventFileStore.saveEvents(pendingRecords, getFilePath())) {
            pendingRecords.clear();
        }
    }

    public final void scheduleRetry() {
        // Queues code 2 after 1000 ms, replacing an undelivered one, so repeated offline events
        // cause a single save.
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(message, 1000L);
    }

    public final void scheduleFlush() {
        // Queues code 10 after 200 ms, replacing an undelivered one.
        Message message = handler.obtainMessage();
        message.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(message, 200L);
    }

    public final void clearRetry() {
        // Uses the same file as pending records and clears only after a successful save.
        if (EventFileStore.saveEvents(retryRecords, getFilePath())) {
            retryRecords.clear();
        }
    }

    /**
     * Passed to ReportBody as the second argument of each upload request.
     */
    public abstract String getDirectory();

    /**
     * Receives the last status code and the batch index where the upload stopped.
     */
    public interface BatchCallback {
        void onComplete(int n, int n2);
    }

}
