/*
 * Tinker-hosted application logic. When the base context is attached, it sets up shared context,
 * MMKV storage, patching and crash reporting. In onCreate it runs basic initialisation and then,
 * unless it returns early, wires up the module registry, ARouter, the HTTP client, logging and app
 * bootstrap. A privacy flag read from MMKV in onBaseContextAttached is kept in isAgreePrivacy and
 * reused by onCreate, so the two callbacks must run in that order.
 */
package com.weldeza.stepcount.project;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import app.base.context.AppContext;
import app.ids.supplier.IdFacade;
import app.library.config.LibraryConfig;
import patch.app.PatchManager;
import app.preload.EventConfig;

import app.cache.MmkvStore;
import app.startup.context.provider.impl.AppContextProvider;
import app.module.feature.crash.CrashInitializer;
import app.startup.init.ActivityTracker;
import app.startup.init.AppBootstrap;
import app.startup.init.ReceiverRegistrar;
import app.startup.init.StringCipher;
import com.base.common.init.task.PreloadTask;
import app.module.feature.config.MakeMoneyConfigKeys;
import app.module.feature.config.MakeMoneyInitializer;
import core.app.main.process.ProcessInfo;
import app.res.SettingsHolder;
import core.app.event.bus.ListenerBus;
import app.module.registry.ModuleRegistry;
import app.http.request.ClientInitializer;
import app.http.request.HttpRequest;
import com.base.privacy.check.PrivacyGate;
import app.context.SharedHelper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.e.R;
import com.tencent.tinker.entry.ApplicationLike;

/**
 * Tinker托管的应用入口，按隐私同意状态和进程编排各模块的初始化。
 */
@Keep
public final class App extends ApplicationLike {
    public static final String TAG = StringCipher.setExtraData("");

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationLikeEnterTime, long applicationLikeMainEnterTime,
               Intent resultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationLikeEnterTime, applicationLikeMainEnterTime, resultIntent);
    }

    /**
     * Set from MMKV in onBaseContextAttached and read again in onCreate; it is false when the key
     * was never stored.
     */
    public boolean isAgreePrivacy;
    /**
     * Created only when onCreate gets past both of its early returns; otherwise it stays null.
     */
    public ModuleRegistry mModuleAppManager;

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        AppContext.init(getApplication(),
                -1,
                StringCipher.setExtraData(""),
                false,
                getApplication().getPackageName(),
                R.string.app_name,
                2131558400);
        PatchManager.setup(this);
        // MMKV has to be initialised before the getBoolean read on the next line can reach the
        // store.
        MmkvStore.accessor.init(getApplication());
        // Defaults to false, so a fresh install never takes the early return below.
        isAgreePrivacy = MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        // When the stored flag is true, PrivacyGate is initialised, and if it then reports
        // agreement, patch init, the context provider and crash setup are all skipped.
        if (isAgreePrivacy) {
            PrivacyGate.INSTANCE.init(getApplication());
            if (PrivacyGate.INSTANCE.isAgreed()) {
                return;
            }
        }
        // Patch initialisation is gated by the SettingsHolder flag, and PatchManager.start in
        // onCreate checks the same flag.
        if (SettingsHolder.accessor.getFlag()) PatchManager.init(this);
        AppContextProvider.INSTANCE.init(base);
        CrashInitializer.Companion.initWithPrivacy(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // May be null; the null check below keeps isAllowedChannel from receiving it, while
        // initAll gets it unchanged.
        String processName = ProcessInfo.INSTANCE.getProcessName();

        // initBasic runs on every path, before either early return.
        initBasic();

        // Uses the field captured in onBaseContextAttached instead of re-reading MMKV, so it takes
        // the same skip decision made there.
        if (isAgreePrivacy && PrivacyGate.INSTANCE.isAgreed()) {
            return;
        }

        // Processes whose name CrashInitializer accepts skip everything below, including ARouter
        // and networking.
        if (processName != null && CrashInitializer.Companion.isAllowedChannel(processName)) {
            return;
        }

        if (SettingsHolder.accessor.getFlag()) PatchManager.start();

        ActivityTracker.installer.install(getApplication());
        ReceiverRegistrar.installer.install(getApplication());

        mModuleAppManager = new ModuleRegistry();
        mModuleAppManager.initAll(getApplication(), processName);

        // ARouter must be initialised before any route or provider lookup, so it runs before
        // AppBootstrap.attach.
        initARouter();
        initNet();
        initLogger();

        AppBootstrap.instance.attach(getApplication(), this);

        // A second MMKV flag gates the shared-context check and listener-bus registration, and it
        // defaults to false when absent.
        if (MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false)) {
            SharedHelper.instance.checkContext(getApplication());
            ListenerBus.INSTANCE.register(getApplication());
        }
    }

    private void initLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        // A method count of zero leaves the calling-method lines out of each pretty-printed log.
        builder.methodCount(0);
        builder.tag(StringCipher.setExtraData(""));
        PrettyFormatStrategy strategy = builder.build();
        Logger.addLogAdapter(new AppLogger(strategy));
    }

    private void initNet() {
        // Read at call time, after initBasic has already run MakeMoneyInitializer; the value is
        // used directly as the request base URL.
        String baseUrl = MakeMoneyConfigKeys.INSTANCE.getAppKey();
        // Builder is a shared singleton instance, so the URL set here stays on that object after
        // build.
        HttpRequest.Builder builder = HttpRequest.Builder.INSTANCE;
        builder.url(baseUrl);
        ClientInitializer.INSTANCE.install(builder.build());
    }

    private void initBasic() {
        LibraryConfig.setEnabled(false);
        EventConfig.init(getApplication(), PreloadTask.class);
        MakeMoneyInitializer.Companion.init(getApplication());
        // AppConfig is installed as the id supplier, and its isEnabled returns false.
        IdFacade.attachSupplier(new AppConfig());
    }

    private void initARouter() {
        ARouter.init(getApplication());
    }

    /**
     * Holder with no fields or behaviour.
     */
    public static final AppCompanion Companion = new AppCompanion();

    public static final class AppCompanion { public AppCompanion() {} }
}
