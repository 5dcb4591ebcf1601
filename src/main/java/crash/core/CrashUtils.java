/*
 * Supplies the crash module with this app's identity and state by overriding AssetBackedAppInfo's
 * getters, reading mostly from AppContext, ProcessInfo and the system. isCrashReportEnabled
 * returns true, the user id is the device id, and the channel id comes from AppContext's app
 * channel. getExtraLogs builds the collector list once and returns that same list afterwards. The
 * static helpers read ids from another provider or config.
 */
package crash.core;

import app.appinfo.AppInfo;
import app.appinfo.AssetBackedAppInfo;
import app.base.context.AppContext;
import core.app.main.process.ProcessInfo;
import crash.core.collect.ActivityNameTracker;
import crash.core.collect.ActivityTracker;
import crash.core.collect.CacheFileUploader;
import crash.core.collect.ConfigurationCollector;
import crash.core.collect.CrashLogRecovery;
import crash.core.collect.CrashReporter;
import crash.core.collect.DisplayInfoCollector;
import crash.core.collect.DumpFileHandler;
import crash.core.collect.LogcatCollector;
import crash.core.collect.MemoryInfoCollector;
import crash.core.collect.StorageInfoCollector;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/* The crash module's settings for this app, taken from AppContext, with the collectors that fill each report. */
public abstract class CrashUtils extends AssetBackedAppInfo {

    /**
     * Null until the first getExtraLogs call.
     */
    public List<CrashHandler> collectors;

    public static String getProviderInfo(CrashReporter.CrashInfoProvider provider) {
        return provider.getAppId();
    }

    /**
     * Returns the provider's channel id, while getToken below returns the config's app id.
     */
    public static String getSessionTag(CrashReporter.CrashInfoProvider provider) {
        return provider.getChannelId();
    }

    public static String getChannel(AppInfo config) {
        return config.getChannelId();
    }

    public static String getToken(AppInfo config) {
        return config.getAppId();
    }

    public String getChannelTag() {
        return AppContext.getAppChannel();
    }

    @Override
    public boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Fills info for this process; only IMPORTANCE_FOREGROUND counts, so a visible but not
        // foreground process gives false.
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    @Override
    public boolean isDebuggable() {
        return (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getBuildId() {
        // The version code as text, so "0" when no package info is available.
        return String.valueOf(getVersionCode());
    }

    @Override
    public Application getApplication() {
        return AppContext.getApplication();
    }

    @Override
    public boolean isCrashReportEnabled() {
        return true;
    }

    @Override
    public String getProcessSuffix() {
        // The part after the first colon, so "pkg:push" gives "push", while the main process (no
        // colon) or a null name gives an empty string.
        String processName = getProcessName();
        int index = processName == null ? -1 : processName.indexOf(':');
        return index < 0 ? "" : processName.substring(index + 1);
    }

    @Override
    public String getProcessName() {
        return ProcessInfo.INSTANCE.getProcessName();
    }

    @Override
    public int getVersionCode() {
        PackageInfo info = AppContext.getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public String getVersionName() {
        return AppContext.getAppVersion();
    }

    @Override
    public synchronized List<CrashHandler> getExtraLogs() {
        // Synchronized, so callers racing on the first call still share one list; every later call
        // returns that list, in the order added here.
        if (collectors == null) {
            Application application = getApplication();
            collectors = new ArrayList<>();
            collectors.add(new CrashReporter(application, this));
            collectors.add(new ActivityTracker(application));
            collectors.add(new ActivityNameTracker(application));
            collectors.add(new MemoryInfoCollector());
            collectors.add(new StorageInfoCollector());
            collectors.add(new DisplayInfoCollector(application));
            collectors.add(new ConfigurationCollector(application));
            collectors.add(new LogcatCollector());
            collectors.add(new CrashLogRecovery(application));
            collectors.add(new DumpFileHandler());
            collectors.add(new CacheFileUploader(application));
        }
        return collectors;
    }

    @Override
    public String getAppPackageName() {
        return getApplication().getPackageName();
    }

    @Override
    public String getDeviceId() {
        return AppContext.getDeviceId();
    }

    @Override
    public String getAppId() {
        return AppContext.getAppId();
    }

    @Override
    public String getChannelId() {
        return getChannelTag();
    }

    @Override
    public String getUserId() {
        // Returns the device id, the same value as getDeviceId.
        return AppContext.getDeviceId();
    }

    @Override
    public String getSessionId() {
        // Seconds since the epoch at each call, so two calls a second apart differ; 1700000000123
        // ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }
}
