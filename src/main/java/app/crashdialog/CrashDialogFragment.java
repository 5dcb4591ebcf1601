/*
 * Shows a non-cancelable crash dialog in one of several kinds chosen by an integer: 1 asks whether
 * to send the report, 2 waits while it is sent, 3 offers a restart after a successful send and any
 * other value offers one with the alternative message. showDialog packs the UploadRecord and kind
 * into arguments, onCreate reads them back or restores them from saved state, and onCreateDialog
 * picks the builder. Choosing send shows kind 2 and starts CrashSendTask, which later shows kind 3
 * or 4. The restart and don't-send buttons end by killing the process.
 */
package app.crashdialog;

import app.startup.init.StringCipher;
import crash.core.StringIds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.didiglobal.booster.instrument.ShadowThread;

import org.crashrecovery.service.CrashDetailsActivity;

import app.cache3.ArchiveCache;
import app.cache3.LogDirectories;
import app.cache3.SharedPrefs;

public class CrashDialogFragment extends DialogFragment {

    /**
     * Record of the crash being handled; its fileName fills the messages and its source archive is
     * deleted on cleanup.
     */
    public UploadRecord crashInfo;
    /**
     * Kind set by showDialog: 1 report, 2 exit, 3 restart after success, any other value restart
     * with the alternative message.
     */
    public int dialogType;

    public static void showExitDialog(Activity activity, UploadRecord crashInfo) {
        showDialog(activity, 2, crashInfo);
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    /**
     * Cleanup runs on a background thread and ends by killing this process; a null archive is
     * skipped.
     */
    public static void killAppAfterCleanup(final Context context, final ArchiveCache archive) {
        Thread worker = new ShadowThread(new Runnable() {
            @Override
            public void run() {
                if (null != archive) {
                    archive.deleteDirectory();
                }
                LogDirectories.clearAllDirs(context);
                SharedPrefs.incrementCounter(context);
                // The two-second pause delays the kill after cleanup; an interrupt ends the wait
                // early, but the kill still happens.
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                }
                Process.killProcess(Process.myPid());
            }
        }, StringCipher.setExtraData(""));
        ShadowThread.setThreadName(worker, StringCipher.setExtraData(""));
        worker.start();
    }

    /**
     * Static accessors used by the anonymous click listeners below.
     */
    public static void terminateApp(final CrashDialogFragment dialog) {
        dialog.terminate();
    }

    public static void showReportDialog(Activity activity, UploadRecord crashInfo) {
        showDialog(activity, 1, crashInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments from showDialog take priority; saved state is consulted only when they gave no
        // record.
        Bundle argsBundle = this.getArguments();
        if (null != argsBundle) {
            this.crashInfo = (UploadRecord) argsBundle.getParcelable(StringCipher.setExtraData(""));
            this.dialogType = argsBundle.getInt(StringCipher.setExtraData(""));
        }

        if (null == this.crashInfo && null != savedInstanceState) {
            Bundle stateBundle = savedInstanceState.getBundle(StringCipher.setExtraData(""));
            if (null != stateBundle) {
                this.crashInfo = (UploadRecord) stateBundle.getParcelable(StringCipher.setExtraData(""));
                this.dialogType = stateBundle.getInt(StringCipher.setExtraData(""));
            }
        }

        // Without a record no dialog can be built, so the host activity is finished, or the whole
        // process exits if the fragment is detached.
        if (null == this.crashInfo) {
            Activity activity = this.getActivity();
            if (null != activity) {
                activity.finish();
            } else {
                System.exit(0);
            }
        }
    }

    public static UploadRecord getCrashInfo(CrashDialogFragment dialog) {
        return dialog.crashInfo;
    }

    public final Dialog createExitDialog() {
        Activity activity = this.getActivity();
        // A detached fragment yields null, which onCreateDialog turns into a process exit.
        if (null == activity) {
            return null;
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle(StringIds.displayKey9);
        alertBuilder.setMessage(StringIds.displayKey13);
        // Shown while CrashSendTask runs; this button finishes the activity without killing the
        // process, and the task's callback kills the process if it finds the activity finishing.
        alertBuilder.setNegativeButton(StringIds.displayKey1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CrashDialogFragment.this.dismiss();
                CrashDialogFragment.this.getActivity().finish();
            }
        });
        return alertBuilder.create();
    }

    public final Dialog createReportDialog() {
        final Activity activity = this.getActivity();
        if (!(null == activity || null == this.crashInfo)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
            alertBuilder.setTitle(StringIds.displayKey9);
            alertBuilder.setMessage(this.getString(StringIds.displayKey10, new Object[]{this.crashInfo.fileName}));
            // Send stores the flag synchronously before the task starts, replaces this dialog with
            // the waiting kind 2, and the task later replaces that with kind 3 or 4.
            alertBuilder.setPositiveButton(StringIds.displayKey8, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CrashDialogFragment.this.dismiss();
                    SharedPrefs.putBooleanSync(CrashDialogFragment.this.getActivity(), true);
                    CrashDialogFragment.showExitDialog(activity, CrashDialogFragment.getCrashInfo(CrashDialogFragment.this));
                    new CrashSendTask(activity, CrashDialogFragment.getCrashInfo(CrashDialogFragment.this)).execute(new Void[0]);
                }
            });
            // Opens CrashDetailsActivity for the record's file name and leaves the process
            // running.
            alertBuilder.setNeutralButton(this.getString(StringIds.displayKey3), new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint({"NewApi"})
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(CrashDialogFragment.this.getActivity(), CrashDetailsActivity.class);
                    intent.putExtra(StringCipher.setExtraData(""), CrashDialogFragment.getCrashInfo(CrashDialogFragment.this).fileName);
                    CrashDialogFragment.this.startActivity(intent);
                }
            });
            // Deletes the record's source archive and the log directories, bumps a counter,
            // finishes the activity and kills the process about two seconds later.
            alertBuilder.setNegativeButton(StringIds.displayKey4, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CrashDialogFragment.this.dismiss();
                    CrashDialogFragment.killAppAfterCleanup(activity, CrashDialogFragment.getCrashInfo(CrashDialogFragment.this).source);
                    CrashDialogFragment.this.getActivity().finish();
                }
            });
            return alertBuilder.create();
        }
        return null;
    }

    public final Dialog createRestartDialog(boolean isRequired) {
        final Activity activity = this.getActivity();
        if (!(null == activity || null == this.crashInfo)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
            alertBuilder.setTitle(StringIds.displayKey9);
            // isRequired picks between two message strings, both formatted with the record's file
            // name.
            alertBuilder.setMessage(isRequired ? this.getString(StringIds.displayKey6, new Object[]{this.crashInfo.fileName}) : this.getString(StringIds.displayKey7, new Object[]{this.crashInfo.fileName}));
            alertBuilder.setPositiveButton(StringIds.displayKey12, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CrashDialogFragment.this.dismiss();
                    // Relaunches through the package's launch intent in a new task; any failure,
                    // including a package with no launch intent, is swallowed so the process is
                    // still terminated.
                    try {
                        Context context = activity;
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                    CrashDialogFragment.terminateApp(CrashDialogFragment.this);
                }
            });
            // Closes without relaunching: the activity finishes and the process is killed at once.
            alertBuilder.setNegativeButton(StringIds.rotationKey, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CrashDialogFragment.this.dismiss();
                    CrashDialogFragment.terminateApp(CrashDialogFragment.this);
                }
            });
            return alertBuilder.create();
        }
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kind 1 builds the report dialog and 2 the waiting dialog; 3 gives
        // createRestartDialog(true), and anything else, such as 4 after a failed send, gives
        // createRestartDialog(false).
        boolean z = false;
        Dialog dialog;
        if (1 == this.dialogType) {
            dialog = this.createReportDialog();
        } else if (2 == this.dialogType) {
            dialog = this.createExitDialog();
        } else {
            if (3 == this.dialogType) {
                z = true;
            }
            dialog = this.createRestartDialog(z);
        }
        // Back presses and outside touches cannot close it, so the user must pick a button.
        this.setCancelable(false);
        // A null builder result means no activity or no record; the process exits instead of
        // showing nothing.
        if (null == dialog) {
            System.exit(0);
        }
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nested bundle read back by the saved-state branch of onCreate.
        Bundle stateBundle = new Bundle();
        stateBundle.putParcelable(StringCipher.setExtraData(""), this.crashInfo);
        stateBundle.putInt(StringCipher.setExtraData(""), this.dialogType);
        outState.putBundle(StringCipher.setExtraData(""), stateBundle);
    }

    /**
     * Finishes the activity, then kills this process at once; the fragment must still be attached,
     * since getActivity is dereferenced.
     */
    public final void terminate() {
        getActivity().finish();
        Process.killProcess(Process.myPid());
    }

    public static void showDialog(Activity activity, int dialogKind, UploadRecord crashInfo) {
        // Does nothing for a null or finishing activity; the fragment tag is a fixed prefix plus
        // the kind, so each kind gets its own tag.
        if (activity != null && !activity.isFinishing()) {
            DialogFragment dialog = new CrashDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringCipher.setExtraData(""), crashInfo);
            bundle.putInt(StringCipher.setExtraData(""), dialogKind);
            dialog.setArguments(bundle);
            dialog.show(activity.getFragmentManager(), StringCipher.setExtraData("") + dialogKind);
        }
    }
}
