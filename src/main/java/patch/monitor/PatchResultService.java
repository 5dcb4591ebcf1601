/*
 * Patch result reporter handed to PatchInstaller in PatchManager.init. Each failure callback keeps
 * the base behaviour and reports a statistic with two StringCipher names plus a code, an md5 or an
 * exception message. onPatchResult reports the patch meta and deletes the patch file on success.
 * It then schedules the process kill, which only goes ahead if PatchConfig asks for a restart.
 */
package patch.monitor;

import sdk.hotfix.tinker.lib.reporter.PatchReporterBase;
import app.startup.init.StringCipher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

@SuppressLint("LongLogTag")
public final class PatchResultService extends PatchReporterBase {

    public PatchResultService(Context context) {
        super(context);
    }

    @Override
    public final void onServiceStart(Intent intent) {
        super.onServiceStart(intent);
    }

    @Override
    public final void onCheckFail(File file, int code) {
        super.onCheckFail(file, code);
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), StringCipher.setExtraData(""), String.valueOf(code));
    }

    @Override
    public final void onInfoCorrupted(File file, SharePatchInfo patchInfo, String patchMd5) {
        super.onInfoCorrupted(file, patchInfo, patchMd5);
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), StringCipher.setExtraData(""), patchMd5);
    }

    @Override
    public final void onFileFail(File file, File sourceFile, String md5, int code) {
        super.onFileFail(file, sourceFile, md5, code);
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), StringCipher.setExtraData(""), String.valueOf(code));
    }

    @Override
    public final void onVersionCheckFail(File file, String md5, String version) {
        super.onVersionCheckFail(file, md5, version);
        // md5 and version are joined with a separator from StringCipher into a single extra.
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), StringCipher.setExtraData(""), md5 + StringCipher.setExtraData("") + version);
    }

    @Override
    public final void onPatchException(File file, Throwable throwable) {
        super.onPatchException(file, throwable);
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), StringCipher.setExtraData(""), throwable.getMessage());
    }

    @Override
    public final void onFilesFail(File file, List<File> sourceFiles, Throwable throwable) {
        super.onFilesFail(file, sourceFiles, throwable);
        StatReporter.reportWithExtras(StringCipher.setExtraData(""), StringCipher.setExtraData(""), throwable.getMessage());
    }

    @Override
    public final void onPatchResult(File file, boolean isSuccessful, long patchTime) {
        super.onPatchResult(file, isSuccessful, patchTime);

        // Read before the delete below, because the meta comes from the patch file itself; null
        // meta sends a null extra.
        final Properties props = PatchUtils.readPatchMeta(file);
        // The event name depends on isSuccessful, and both names come from StringCipher.
        StatReporter.reportEvent(StringCipher.setExtraData(isSuccessful ? "" : ""), props != null ? props.toString() : null);
        // 成功后删除补丁文件
        if (isSuccessful) {
            // Only a successful patch file is removed; a failed one stays on disk.
            file.delete();
        }

        // Runs after both success and failure; scheduleProcessKill returns at once unless the
        // config asks for a restart.
        PatchUtils.scheduleProcessKill();
    }
}
