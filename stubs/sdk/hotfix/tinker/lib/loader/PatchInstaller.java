package sdk.hotfix.tinker.lib.loader;

import sdk.hotfix.tinker.lib.listener.PatchRequestListener;
import sdk.hotfix.tinker.lib.patch.PatchUpgrader;
import sdk.hotfix.tinker.lib.reporter.LoadReporterBase;
import sdk.hotfix.tinker.lib.reporter.PatchReporterBase;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;

/* Stand-in for Tinker's installer (TinkerInstaller under another name; Tinker is not served): keeps the app's reporters and turns every patch down, so none is installed. */
public final class PatchInstaller {

    public static final int ERROR_PATCH_DISABLE = -1;

    public static LoadReporterBase loadReporter;
    public static PatchReporterBase patchReporter;

    public static void install(ApplicationLike appLike, LoadReporterBase loadReporterBase, PatchReporterBase patchReporterBase,
                               PatchRequestListener listener, Class<?> resultServiceClass, PatchUpgrader upgrader) {
        loadReporter = loadReporterBase;
        patchReporter = patchReporterBase;
    }

    public static void install(Context context, String patchPath) {
        if (patchReporter != null) {
            patchReporter.onCheckFail(new File(patchPath), ERROR_PATCH_DISABLE);
        }
    }
}
