/*
 * Runs application startup in two guarded phases, initialize and start, using the Application and
 * ApplicationLike that attach stores in static fields. If the splash channel is already ready,
 * attach runs initialize at once, and start too unless the channel is waiting. Otherwise a
 * ReadyObserver waits for the channel to notify 0 or 1. initialize sets up patching, the host
 * loader, the map SDK and crash reporting, and runs the per-process step either at once or later
 * through a ProcessReadyCallback. start sets up ads, identity, login and listeners, then launches
 * the home screen.
 */
package app.startup.init;

import app.analytics2.ChannelRegistry;
import app.analytics2.DisplayUtils;
import core.app.event.bus.ListenerBus;
import app.resources.HomeLauncher;
import core.app.main.startup.identity.IdentityHandler;
import app.cache.MmkvStore;
import app.base.context.AppContext;
import core.host.HostInstaller;
import core.lifecycle.app.state.AppStateMonitor;

import app.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.broadcast.status.ConfigFacade;
import app.cache2.IdentityManager;

import android.app.Application;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.Observable;
import java.util.Observer;

public final class AppBootstrap {

    static {
        StringCipher.setExtraData("");
    }

    /**
     * Each flag is set at the top of its phase before any other check, so each phase runs at most
     * once per process, even when it returns early.
     */
    public static boolean initialized;
    public static boolean started;
    public static final AppBootstrap instance = new AppBootstrap();
    public static Application application;
    public static ApplicationLike appLike;

    public static final void doInit(final AppBootstrap appBootstrap) {
        appBootstrap.initialize();
    }

    public static final void doStart(final AppBootstrap appBootstrap) {
        appBootstrap.start();
    }

    public static final boolean isStarted() {
        return started;
    }

    public static final void onProcessCheck(final AppBootstrap appBootstrap, final String str) {
        appBootstrap.initProcess(str);
    }

    public static final void onStateChanged(boolean value) {
    }

    public final void initialize() {
        if (initialized) {
            return;
        }
        // The flag is set before the null check. If initialize runs before attach has stored the
        // Application, it returns here and every later call stops at the flag.
        initialized = true;
        final String processName = core.app.main.process.ProcessInfo.INSTANCE.getProcessName();
        final Application context = application;
        if (context == null) {
            return;
        }
        final ApplicationLike like = appLike;
        // Patching starts only when attach supplied an ApplicationLike.
        if (like != null) {
            patch.app.PatchManager.init(like);
            patch.app.PatchManager.start();
        }
        sdk.base.init.BaseInitializer.INSTANCE.init(context);
        // For an empty process name only the base initializer and crash reporting run. The loader,
        // config timeout, ads registration, map SDK and process step are skipped.
        if (!DisplayUtils.isNotEmpty(processName)) {
            app.module.feature.crash.CrashInitializer.Companion.initCrashReport(context);
            return;
        }
        app.ids.supplier.IdFacade.reset();
        app.ids.supplier.IdFacade.release();
        instance.installLoader(context);
        ConfigFacade.CACHE.setTimeout(10000L);
        ChannelRegistry.getAdsChannel().register(MainActivity.class);
        SdkInitializer.instance.initMapSdk(context);
        // If AppContext is ready, the process step runs now; otherwise it waits until the config
        // cache calls the callback's onStart.
        if (AppContext.isInitialized()) {
            instance.initProcess(processName);
        } else {
            ConfigFacade.CACHE.addCallbacks(new ProcessReadyCallback(processName));
        }
        // Crash reporting is set up on both exit paths, after the other steps on the full path.
        app.module.feature.crash.CrashInitializer.Companion.initCrashReport(context);
    }

    public final void initProcess(final String str) {
    }

    public final void start() {
        String param2;
        Application context;
        if (started) {
            return;
        }
        started = true;
        param2 = core.app.main.process.ProcessInfo.INSTANCE.getProcessName();
        context = application;
        if (context == null) {
            return;
        }
        app.context.SharedHelper.instance.checkContext(context);
        core.app.guard.check.LaunchGuard.INSTANCE.init(context);
        // When the guard says to skip, start ends here with started already true, so the remaining
        // setup is never retried in this process.
        if (core.app.guard.check.LaunchGuard.INSTANCE.shouldSkip()) {
            return;
        }
        if (!DisplayUtils.isNotEmpty(param2)) {
            return;
        }
        // Writes a boolean flag to the key-value store before the ads, identity and login setup.
        MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), true);
        ChannelRegistry.getAdsChannel().init(context);
        IdentityManager.init(context, IdentityHandler.class);
        SdkInitializer.instance.initLogin(context);
        ListenerBus.INSTANCE.init(context);
        HomeLauncher.instance.start();
    }

    public final void installLoader(Application application) {
        HostInstaller.install(application, new AppLikeFactory());
    }

    public final void attach(Application application, ApplicationLike appLike) {
        Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(appLike, StringCipher.setExtraData(""));
        // The parameters are saved to static fields first, because initialize and start read these
        // fields rather than taking arguments.
        AppBootstrap.application = application;
        AppBootstrap.appLike = appLike;
        if (ChannelRegistry.getSplashChannel().isReady()) {
            initialize();
            if (!ChannelRegistry.getSplashChannel().isWaiting()) {
                start();
            }
            return;
        }
        // On this path the phases run only when the splash channel notifies the observer.
        ChannelRegistry.getSplashChannel().addObserver(new ReadyObserver());
    }

    public final void onProcessChecked(String str) {
        // Can be reached from ProcessReadyCallback and from the login callback in SdkInitializer,
        // and each call adds another onStateChanged listener.
        registerLifecycle();
    }

    public final void registerLifecycle() {
        Application context = application;
        if (context != null) {
            AppStateMonitor.init(context);
            AppStateMonitor.addListener(AppBootstrap::onStateChanged);
        }
    }

    public static final class ProcessReadyCallback implements ConfigFacade.Callbacks {

        public final String processName;

        public ProcessReadyCallback(final String processName) {
            this.processName = processName;
        }

        @Override
        public void onStart() {
            onProcessCheck(instance, processName);
            // The process step always runs, but lifecycle registration happens here only if start
            // has already begun.
            if (isStarted()) {
                instance.onProcessChecked(processName);
            }
        }

        @Override
        public void onStop() {
        }
    }

    public static final class ReadyObserver implements Observer {

        // 0 triggers initialization, 1 triggers start.
        @Override
        public void update(final Observable observable, final Object obj) {
            // A payload that is not an Integer becomes null, and values other than 0 and 1 cause
            // no action.
            final Integer state = (obj instanceof Integer) ? (Integer) obj : null;
            final boolean newer = state != null && state.intValue() == 0;
            if (newer) {
                doInit(instance);
            } else {
                if ((state != null && state.intValue() == 1)) {
                    doStart(instance);
                }
            }
        }
    }
}
