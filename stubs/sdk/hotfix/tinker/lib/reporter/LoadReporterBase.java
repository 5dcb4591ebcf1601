package sdk.hotfix.tinker.lib.reporter;

import android.content.Context;

import java.io.File;

/* Stand-in for Tinker's load reporter (DefaultLoadReporter under another name; Tinker is not served): as no patch is loaded, it is never told anything and reports nothing itself. */
public class LoadReporterBase {

    public final Context context;

    public LoadReporterBase(Context context) {
        this.context = context;
    }

    public void onReceiveFail(File directory, int versionCode) {
    }

    public boolean retryPatch() {
        return false;
    }

    public void checkAndClean() {
    }

    public void onInterpret(int success, Throwable cause) {
    }

    public void onFileMismatch(File directory, int codes) {
    }

    public void onLoadResult(File directory, int codes, long totalSize) {
    }

    public void onFileNotFound(File directory, int versionCode, boolean successful) {
    }

    public void onInfoCorrupted(String targetSignature, String oldSignature, File directory) {
    }

    public void onVersionChanged(String targetSignature, String oldSignature, File directory, String apkMd5) {
    }

    public void onLoadException(Throwable cause, int errorCode) {
    }

    public void onPackageCheckFail(File directory, int versionCode) {
    }
}
