/*
 * Supplies the HostConfig that AppBootstrap.installLoader passes to HostInstaller. It gives a
 * fixed name and layout resource ID and a DownloadHelper as cache manager. Each event sink request
 * gets a new TextDialog on the given context, and isEnabled returns true for any context.
 */
package app.startup.init;

import kotlin.jvm.internal.Intrinsics;

import app.event.EventSink;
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
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(appInfo, StringCipher.setExtraData(""));
        return new app.ui.dialog2.TextDialog(context);
    }

    @Override
    public boolean isEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        return true;
    }
}
