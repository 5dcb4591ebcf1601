/*
 * Groups two SDK setup steps called by AppBootstrap. initMapSdk, run during initialize, starts the
 * map SDK, registers a signature entry and prepares the module manager, all with AppContext's
 * context rather than the Application passed in. initLogin, run during start, logs out first and
 * then checks the account; its callback reloads account info and may trigger lifecycle
 * registration.
 */
package app.startup.init;

import app.analytics2.ChannelRegistry;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.weather.city.ModuleManager;
import app.base.context.AppContext;
import app.util2.SignHelper;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

public final class SdkInitializer {

    public static final SdkInitializer instance = new SdkInitializer();

    public final void initMapSdk(final Application application) {
        Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
        SDKInitializer.initialize(AppContext.getContext());
        SignHelper.register(new String[]{StringCipher.setExtraData("")});
        ModuleManager.initProcess(AppContext.getContext(), StringCipher.setExtraData(""));
    }

    public final void initLogin(final Application application) {
        Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
        ChannelRegistry.getMineChannel().logout();
        ChannelRegistry.getMineChannel().checkAccount(application, appConfig -> {
            ChannelRegistry.getMineChannel().loadAccountInfo(true, info -> Unit.INSTANCE);
            // Registration happens here only when the splash channel is not waiting and AppContext
            // is initialized.
            if (!ChannelRegistry.getSplashChannel().isWaiting() && AppContext.isInitialized()) {
                String processName = core.app.main.process.ProcessInfo.INSTANCE.getProcessName();
                AppBootstrap.instance.onProcessChecked(processName);
            }
            return Unit.INSTANCE;
        });
    }
}
