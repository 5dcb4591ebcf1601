package sdk.host.config;

import app.cache.store.CacheManager;
import app.event.EventSink;
import app.packages.info.AppInfo;

import android.content.Context;

/* What the app gives the in-app update module: its name, icon layout, download manager and update dialog. */
public abstract class HostConfig {

    public abstract String getName();

    public abstract int getLayoutId();

    public abstract CacheManager createCacheManager();

    public abstract EventSink createEventSink(Context context, AppInfo appInfo);

    public abstract boolean isEnabled(Context context);
}
