package org.crashrecovery.service;

import app.crashdialog.CrashDialogFragment;
import app.crashdialog.UploadRecord;
import app.startup.init.StringCipher;

import android.app.Activity;
import android.os.Bundle;

/* In debug builds the crash handler opens this screen: it asks the user (CrashDialogFragment) whether to send the report. */
public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CrashDialogFragment.showReportDialog(this, (UploadRecord) getIntent().getParcelableExtra(StringCipher.setExtraData("")));
        }
    }
}
