package sdk.hotfix.tinker.lib.reporter;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

/* Stand-in for Tinker's patch reporter (DefaultPatchReporter under another name; Tinker is not served): the app's subclass hears of each patch that PatchInstaller turns down; the base adds nothing. */
public class PatchReporterBase {

    public final Context context;

    public PatchReporterBase(Context context) {
        this.context = context;
    }

    public void onServiceStart(Intent intent) {
    }

    public void onCheckFail(File file, int code) {
    }

    public void onInfoCorrupted(File file, SharePatchInfo patchInfo, String patchMd5) {
    }

    public void onFileFail(File file, File sourceFile, String md5, int code) {
    }

    public void onVersionCheckFail(File file, String md5, String version) {
    }

    public void onPatchException(File file, Throwable throwable) {
    }

    public void onFilesFail(File file, List<File> sourceFiles, Throwable throwable) {
    }

    public void onPatchResult(File file, boolean isSuccessful, long patchTime) {
    }
}
