/*
 * Helpers shared by the patch classes: reading patch meta and versions, checking a downloaded file
 * against its expected md5, listing CPU ABIs and ending the process. getPatchVersion builds the
 * path to the current patch's version file from the patch directory and reads the version from
 * that file's meta. Version strings pass through parseVersion, which strips a fixed-length prefix
 * when it is present.
 */
package patch.monitor;

import sdk.hotfix.tinker.lib.loader.PatchConfig;
import sdk.hotfix.tinker.lib.loader.PatchLoaderHelper;
import sdk.hotfix.tinker.lib.manager.PatchSettings;
import app.startup.init.StringCipher;
import app.base.context.AppContext;
import app.util2.SecureEncoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

public class PatchUtils {

    static public Properties readPatchMeta(File patchFile) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(patchFile);
    }

    public static void scheduleProcessKill() {
        // Nothing happens unless PatchConfig asks for a restart after patching; otherwise a named
        // ProcessKiller thread ends the process after its delay.
        if (!PatchConfig.getInstance(AppContext.getContext()).shouldRestartAfterPatch()) {
            return;
        }
        // 延迟 30 秒自杀
        final Thread t = new ProcessKiller();
        ShadowThread.setThreadName(t, StringCipher.setExtraData(""));
        t.start();
    }

    /**
     * 获取当前加载补丁的版本号
     *
     * @param appLike app like
     * @return 补丁版本号
     */
    @NonNull
    public static String getPatchVersion(final ApplicationLike appLike) {
        String current = PatchLoaderHelper.getCurrentVersion(appLike);
        String version = "";
        // With no current version recorded, the result is an empty string, never null.
        if (!TextUtils.isEmpty(current)) {
            final File directory = PatchLoaderHelper.getPatchDirectory(appLike);

            final String path = SharePatchFileUtil.getPatchVersionDirectory(current);

            final File directory1 = new File(directory, path);

            final File file = new File(directory1, SharePatchFileUtil.getPatchVersionFile(current));

            version = getPatchVersionFromFile(file);
        }

        return version;
    }

    // 从文件中解析补丁版本号
    public static String getPatchVersionFromFile(final File patchVersionFile) {
        final Properties properties = ShareTinkerInternals.fastGetPatchPackageMeta(patchVersionFile);
        if (properties != null) {
            // A missing property defaults to empty, which parseVersion returns unchanged.
            final String name = properties.getProperty(StringCipher.setExtraData(""), "");
            return parseVersion(name);
        }
        return "";
    }

    // 解析版本号
    @NonNull
    public static String parseVersion(@Nullable String name) {
        if (null == name) {
            return "";
        }
        // Strips the first ten characters only when the name starts with the StringCipher prefix
        // and is longer than ten; an eleven-character match keeps just its last character, while a
        // name of exactly ten is returned whole.
        if (name.startsWith(StringCipher.setExtraData("")) && name.length() > 10) {
            return name.substring(10);
        }
        return name;
    }

    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean isPatchValid(File patchFile, PatchManager.PatchInfo patchInfo) {
        // A null info, or one that needs no update, is rejected before the file is touched.
        if (patchInfo == null || !patchInfo.needsUpdate) {
            return false;
        }

        // 判断补丁文件是否合法
        if (!SharePatchFileUtil.isLegalFile(patchFile)) {
            return false;
        }

        // 判断补丁文件的 MD5 是否相等
        final String md5 = SecureEncoder.encodeFile(patchFile);
        // patchInfo.md5 must be non-null; a null result from encodeFile just compares unequal.
        return patchInfo.md5.equals(md5);
    }

    /**
     * 获取 TinkerID
     */
    public static String getManifestId() {
        final String id = ShareTinkerInternals.getManifestTinkerID(AppContext.getContext());
        return parseVersion(id);
    }

    // 补丁机制是否可用
    public static boolean isEnabled() {
        return PatchSettings.isEnabled(AppContext.getContext());
    }

    // 获取当前设备支持的CPU ABI
    public static String[] getSupportedAbis() {
        // From Lollipop on, the full list in preferred order is used; older devices give the
        // primary and secondary ABI, and PatchManager.loadLibrary skips an empty entry.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return android.os.Build.SUPPORTED_ABIS;
        }
        return new String[]{android.os.Build.CPU_ABI, android.os.Build.CPU_ABI2};
    }
}
