package patch.app;

import sdk.hotfix.tinker.lib.listener.PatchRequestListener;
import sdk.hotfix.tinker.lib.loader.PatchInstaller;
import sdk.hotfix.tinker.lib.loader.PatchLoaderHelper;
import sdk.hotfix.tinker.lib.manager.TinkerManager;
import sdk.hotfix.tinker.lib.patch.PatchUpgrader;
import app.startup.init.StringCipher;
import patch.monitor.AppStateMonitor;
import base.patch.app.monitor.PatchMonitor;
import patch.monitor.PatchReport;
import patch.monitor.PatchResultService;
import patch.monitor.PatchUtils;
import app.base.context.AppContext;
import app.bridge.events.BridgeRegistry;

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
        PatchMonitor.getInstance();
        PatchMonitor.startMonitor();
    }

    public static boolean isStarted() {
        return started.get();
    }

    public static void start() {
        if (!started.compareAndSet(false, true)) {
            return;
        }
        if (AppContext.isMainProcess()) {
            PatchMonitor.getInstance();
            PatchMonitor.registerListener();
        }
    }

    public static void init(ApplicationLike appLike) {
        if (!initialized.compareAndSet(false, true)) {
            return;
        }

        final PatchMonitor patchManager = PatchMonitor.getInstance();
        final Context context = AppContext.getContext();
        patchManager.appLike = appLike;

        TinkerManager.getInstance(context).setEnabled(true);

        PatchInstaller.install(
                appLike,
                new PatchReport(context),
                new PatchResultService(context),
                new PatchRequestListener(context),
                AppTinkerResult.class,
                new PatchUpgrader());

        BridgeRegistry.setCallback(new PatchMonitor.LogCallback(patchManager));

        AppStateMonitor.registerReceivers();

        patchManager.handler.sendEmptyMessage(1);

        // 设置补丁接口
        PatchHolder.setPatch(PatchMonitor.getInstance());
    }

    public static void loadLibrary(final String library) {
        final ApplicationLike appLike = PatchMonitor.getInstance().appLike;
        if (appLike != null) {
            final String[] abis = PatchUtils.getSupportedAbis();
            if (abis != null) {
                for (final String abi : abis) {
                    if (!TextUtils.isEmpty(abi)) {
                        if (PatchLoaderHelper.loadLibrary(appLike, StringCipher.setExtraData("") + abi, library)) {
                            return;
                        }
                    }
                }
            }
        }

        System.loadLibrary(library);
    }

    public static boolean isInitialized() {
        return initialized.get();
    }
}
