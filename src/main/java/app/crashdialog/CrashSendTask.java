/*
 * Uploads a crash record off the main thread through Uploader.syncPending, then on the main thread
 * swaps the current crash dialog for a restart dialog: kind 3 on success, kind 4 on failure.
 */
package app.crashdialog;

import app.startup.init.StringCipher;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;

import app.cache3.SharedPrefs;

public class CrashSendTask extends AsyncTask<Void, Void, Boolean> {

    public Activity activity;
    public UploadRecord crashInfo;

    public CrashSendTask(Activity activity, UploadRecord crashInfo) {
        this.activity = activity;
        this.crashInfo = crashInfo;
    }

    /**
     * Runs on the worker thread through doInBackground and returns the upload outcome.
     */
    public Boolean sendReport(Void... params) {
        return new Uploader(this.activity, crashInfo).syncPending();
    }

    public void handleResult(Boolean result) {
        super.onPostExecute(result);
        try {
            // A null result fails unboxing here; the catch then finishes the activity and kills
            // the process.
            int newType = result ? 3 : 4;

            // Stored prefs are cleared only after a successful send.
            if (result) {
                SharedPrefs.clearPrefs(this.activity);
            }
            // Dismiss old dialog and show new dialog
            if (this.activity.isFinishing()) {
                // A finishing activity cannot host a new dialog, so the process is killed instead.
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            // The previous crash dialog is dismissed before the restart dialog is shown.
            Fragment oldDialog = this.activity.getFragmentManager().findFragmentByTag(StringCipher.setExtraData(""));
            if (null != oldDialog && oldDialog instanceof CrashDialogFragment) {
                ((CrashDialogFragment) oldDialog).dismiss();
            }
            CrashDialogFragment.showDialog(this.activity, newType, this.crashInfo);

        } catch (Exception e) {
            this.activity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Boolean doInBackground(Void... params) {
        return this.sendReport(params);
    }

    @Override
    public void onPostExecute(Boolean result) {
        this.handleResult(result);
    }
}
