package app.startup.init;

import app.analytics2.ChannelRegistry;

import lang.Unit;
import lang.jvm.internal.Preconditions;

import app.weather.city.ModuleManager;
import sdk.runtime.context.AppContext;
import app.util2.SignHelper;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

public final class SdkInitializer {

    public static final SdkInitializer instance = new SdkInitializer();

    public final void initMapSdk(final Application application) {
        Preconditions.checkNotNullParameter(application, StringCipher.setExtraData(""));
        SDKInitializer.initialize(AppContext.getContext());
        SignHelper.register(new String[]{StringCipher.setExtraData("")});
        ModuleManager.initProcess(AppContext.getContext(), StringCipher.setExtraData(""));
    }

    public final void initLogin(final Application application) {
        Preconditions.checkNotNullParameter(application, StringCipher.setExtraData(""));
        ChannelRegistry.getMineChannel().prepare();
        ChannelRegistry.getMineChannel().checkLogin(application, appConfig -> {
            ChannelRegistry.getMineChannel().refreshAccount(true, info -> Unit.INSTANCE);
            if (!ChannelRegistry.getSplashChannel().isWaiting() && AppContext.isInitialized()) {
                String processName = core.app.main.process.ProcessInfo.INSTANCE.getProcessName();
                AppBootstrap.instance.onProcessChecked(processName);
            }
            return Unit.INSTANCE;
        });
    }
}
