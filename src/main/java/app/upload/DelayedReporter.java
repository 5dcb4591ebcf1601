/*
 * Sends one delayed report built from a DefaultRecordSource snapshot: scheduleReport packs the
 * data into a message, and a handler on this reporter's own thread passes it to RecordDispatcher 5
 * seconds later. Unlike UploadWorker it keeps no queue or file, so getName and getFilePath return
 * null.
 */
package app.upload;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.preload.DebugFlags;
import app.startup.init.StringCipher;
import app.bootstrap.StatsManager;
import stats.data.ReportData;
import stats.record.DefaultRecordSource;
import stats.record.RecordDispatcher;
import stats.record.RecordSource;

public class DelayedReporter extends BaseReporter {
    /**
     * Set by initHandler from the constructor and bound to the looper of this reporter's own
     * thread.
     */
    public Handler handler;

    public DelayedReporter() {
        ShadowHandlerThread thread = new ShadowHandlerThread(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        ShadowThread.setThreadName(thread, StringCipher.setExtraData(""));
        thread.start();
        initHandler(thread.getLooper());
    }

    public static DelayedReporter create() {
        return new DelayedReporter();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getName() {
        return null;
    }

    public final void scheduleReport(int n) {
        if (!DebugFlags.ENABLE_ALEX.isEnable()) return;
        // Dropping an undelivered code 7 means only the latest call within 5 seconds is
        // dispatched.
        handler.removeMessages(7);
        // The data is captured now, at scheduling time, not when the message is delivered.
        ReportData reportData = ReportData.fromSource(createSource());
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringCipher.setExtraData(""), reportData);
        bundle.putInt(StringCipher.setExtraData(""), n);
        Message message = handler.obtainMessage();
        message.what = 7;
        message.setData(bundle);
        handler.sendMessageDelayed(message, 5000L);
    }

    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                // A message arriving before StatsManager has started is dropped, not requeued.
                if (!StatsManager.getInstance().isStarted()) {
                    return;
                }
                if (message.what != 7) return;
                // RecordDispatcher receives the bundle holding the report data and n, plus this
                // reporter.
                new RecordDispatcher().dispatch(message.getData(), DelayedReporter.this);
            }
        };
    }

    @Override
    public String getFilePath() {
        return null;
    }

    public final RecordSource createSource() {
        return new DefaultRecordSource();
    }
}
