/*
 * Load reporter passed to PatchInstaller in PatchManager.init. Every override first calls the base
 * behaviour. Receive failures, missing files, load exceptions, package-check failures and
 * interpret results also send a statistic through StatReporter. Each statistic is keyed by a name
 * from StringCipher and carries the directory, the version or the error code as extras. The
 * remaining overrides only delegate to the base class.
 */
package patch.monitor;

import sdk.hotfix.tinker.lib.reporter.LoadReporterBase;
import app.startup.init.StringCipher;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

@SuppressLint("LongLogTag")
public final class PatchReport extends LoadReporterBase {

    public PatchReport(Context context) {
        super(context);
    }

    @Override
    public final void onReceiveFail(File directory, int versionCode) {
        super.onReceiveFail(directory, versionCode);
        // directory must be non-null, since its absolute path is sent together with the version
        // code as text.
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), directory.getAbsolutePath(), String.valueOf(versionCode));
    }

    @Override
    public final boolean retryPatch() {
        return super.retryPatch();
    }

    @Override
    public final void checkAndClean() {
        super.checkAndClean();
    }

    @Override
    public final void onInterpret(int success, Throwable cause) {
        super.onInterpret(success, cause);
        // cause may be null, and then the event goes out with a null message; the success value
        // itself is not sent.
        StatReporter.reportEvent(StringCipher.setExtraData(""), cause != null ? cause.getMessage() : null);
    }

    @Override
    public final void onFileMismatch(File directory, int codes) {
        super.onFileMismatch(directory, codes);
    }

    @Override
    public final void onLoadResult(File directory, int codes, long totalSize) {
        super.onLoadResult(directory, codes, totalSize);
    }

    @Override
    public final void onFileNotFound(File directory, int versionCode, boolean successful) {
        super.onFileNotFound(directory, versionCode, successful);
        // Same report shape as onReceiveFail: the path first, then the version code as text.
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), directory.getAbsolutePath(), String.valueOf(versionCode));
    }

    @Override
    public final void onInfoCorrupted(String targetSignature, String oldSignature, File directory) {
        super.onInfoCorrupted(targetSignature, oldSignature, directory);
    }

    @Override
    public final void onVersionChanged(String targetSignature, String oldSignature, File directory, String apkMd5) {
        super.onVersionChanged(targetSignature, oldSignature, directory, apkMd5);
    }

    @Override
    public final void onLoadException(Throwable cause, int errorCode) {
        super.onLoadException(cause, errorCode);
        // The error code is sent as text ahead of the message, and a null cause sends null.
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), String.valueOf(errorCode), cause != null ? cause.getMessage() : null);
    }

    @Override
    public final void onPackageCheckFail(File directory, int versionCode) {
        super.onPackageCheckFail(directory, versionCode);
        // Only the version code is sent; the directory is left out.
        StatReporter.reportEvent(StringCipher.setExtraData(""), String.valueOf(versionCode));
    }
}
