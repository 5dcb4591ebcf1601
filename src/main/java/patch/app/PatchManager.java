/*
 * Static entry points that wire the patch system into app startup. init installs the Tinker loader
 * with this package's reporter and result service, hooks native-library loading, registers state
 * receivers and publishes the monitor through PatchHolder. start registers the monitor's listener,
 * in the main process only. Both use compare-and-set flags so repeat calls are ignored.
 * loadLibrary relies on init having stored the ApplicationLike and otherwise falls back to the
 * system loader.
 */
package patch.app;

import sdk.hotfix.tinker.lib.listener.PatchRequestListener;
import sdk.hotfix.tinker.lib.loader.PatchInstaller;
import sdk.hotfix.tinker.lib.loader.PatchLoaderHelper;
import sdk.hotfix.tinker.lib.manager.TinkerManager;
import sdk.hotfix.tinker.lib.patch.PatchUpgrader;
import app.startup.init.StringCipher;
import patch.monitor.AppStateMonitor;
import patch.monitor.PatchReport;
import patch.monitor.PatchResultService;
import patch.monitor.PatchUtils;
import app.base.context.AppContext;
import app.util2.NativeLoader;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.concurrent.atomic.AtomicBoolean;

import org.tinker.AppTinkerResult;

/**
 * 补丁管理类
 */
public class PatchManager {

    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean started = new AtomicBoolean(false);

    public static void setup(ApplicationLike appLike) {
        patch.monitor.PatchManager.getInstance();
        patch.monitor.PatchManager.startMonitor();
    }

    public static boolean isStarted() {
        return started.get();
    }

    public static void start() {
        // compareAndSet lets only the first caller through, even when several threads race; every
        // later call returns at once.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        if (AppContext.isMainProcess()) {
            patch.monitor.PatchManager.getInstance();
            patch.monitor.PatchManager.registerListener();
        }
    }

    public static void init(ApplicationLike appLike) {
        // The same once-only guard as start; the flag is set before any work, so a failure below
        // is not retried by a later call.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        final patch.monitor.PatchManager patchManager = patch.monitor.PatchManager.getInstance();
        final Context context = AppContext.getContext();
        // Stored on the monitor singleton; loadLibrary reads it back and treats null as not yet
        // initialized.
        patchManager.appLike = appLike;

        TinkerManager.getInstance(context).setEnabled(true);

        PatchInstaller.install(
                appLike,
                new PatchReport(context),
                new PatchResultService(context),
                new PatchRequestListener(context),
                AppTinkerResult.class,
                new PatchUpgrader());

        NativeLoader.setCallback(new patch.monitor.LogCallback(patchManager));

        AppStateMonitor.registerReceivers();

        // Posts message code 1 to the monitor's handler once every hook above is in place.
        patchManager.handler.sendEmptyMessage(1);

        // 设置补丁接口
        PatchHolder.setPatch(patch.monitor.PatchManager.getInstance());
    }

    public static void loadLibrary(final String library) {
        final ApplicationLike appLike = patch.monitor.PatchManager.getInstance().appLike;
        if (appLike != null) {
            final String[] abis = PatchUtils.getSupportedAbis();
            if (abis != null) {
                for (final String abi : abis) {
                    if (!TextUtils.isEmpty(abi)) {
                        // The first ABI whose patched copy loads wins, so the order from
                        // getSupportedAbis decides; with arm64-v8a listed before armeabi-v7a, the
                        // 64-bit copy is tried first.
                        if (PatchLoaderHelper.loadLibrary(appLike, StringCipher.setExtraData("") + abi, library)) {
                            return;
                        }
                    }
                }
            }
        }

        // Reached when init has not stored an ApplicationLike, when no ABIs are reported, or when
        // no patched copy loaded.
        System.loadLibrary(library);
    }

    public static boolean isInitialized() {
        return initialized.get();
    }
}
