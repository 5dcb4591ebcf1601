package app.startup.init;

import lang.jvm.internal.Preconditions;

import core.host.EventSink;
import app.cache.store.CacheManager;
import app.packages.info.AppInfo;

import sdk.host.config.HostConfig;

import android.content.Context;

public final class AppLikeFactory extends HostConfig {

    @Override
    public String getName() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return 2131558400;
    }

    @Override
    public CacheManager createCacheManager() {
        return new app.ui.dialog2.DownloadHelper();
    }

    @Override
    public EventSink createEventSink(Context context, AppInfo appInfo) {
        Preconditions.checkNotNullParameter(context, StringCipher.setExtraData(""));
        Preconditions.checkNotNullParameter(appInfo, StringCipher.setExtraData(""));
        return new app.ui.dialog2.TextDialog(context);
    }

    @Override
    public boolean isEnabled(Context context) {
        Preconditions.checkNotNullParameter(context, StringCipher.setExtraData(""));
        return true;
    }
}
