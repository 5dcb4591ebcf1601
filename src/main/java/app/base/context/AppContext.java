/*
 * Holds process-wide app state in static fields. init stores the Application, which also serves as
 * the Context, along with the channel, key, debug flag, package name and two resource ids. Most
 * getters read those fields or derive values from the package manager, secure settings,
 * connectivity or ConfigFacade. Methods that use context, such as getAppName, getPackageInfo,
 * getDeviceId and isOnline, need init to have run first. A separate ready flag is set by
 * initialize, and listeners register with an optional event name to be called by sendMessage and
 * report.
 */
package app.base.context;

import app.broadcast.status.ConfigFacade;
import base.config.core.ConfigSource;
import core.app.main.process.ProcessInfo;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/** The application's context, identity and settings, set up by {@code App} at start. */
public final class AppContext {

    public interface Listener {
        void onEvent(String event);
    }

    public static Application application;
    public static Context context;
    public static int channelId;
    public static String appKey;
    public static boolean debug;
    public static String packageName;
    public static int appNameRes;
    public static int iconRes;
    public static boolean ready;
    /**
     * listeners and listenerEvents are parallel lists: index i of each belongs to the same
     * registration, and both are changed together under the listeners lock.
     */
    public static final List<Listener> listeners = new ArrayList<>();
    public static final List<String> listenerEvents = new ArrayList<>();

    public static void init(Application app, int channel, String key, boolean isDebug, String pkg, int nameRes, int icon) {
        application = app;
        context = app;
        channelId = channel;
        appKey = key;
        debug = isDebug;
        packageName = pkg;
        appNameRes = nameRes;
        iconRes = icon;
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Tells whether init has stored an application; ensureInitialized turns the same test into an
     * IllegalStateException.
     */
    public static boolean isInitialized() {
        return application != null;
    }

    public static void ensureInitialized() {
        if (application == null) {
            throw new IllegalStateException("AppContext.init has not run");
        }
    }

    /**
     * Only sets the ready flag; it neither calls init nor needs it.
     */
    public static void initialize() {
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Looks the key up with an empty section, so ConfigFacade reads it as the bare key.
     */
    public static String getString(String key, String defaultValue) {
        return ConfigFacade.INSTANCE.getString("", key, defaultValue);
    }

    public static String getString(String section, String key, String defaultValue) {
        return ConfigFacade.INSTANCE.getString(section, key, defaultValue);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppToken() {
        return appKey;
    }

    /**
     * Takes the first ConfigSource registered with ConfigFacade and gives an empty string when
     * none is registered.
     */
    public static String getAppId() {
        ConfigSource source = ConfigFacade.INSTANCE.getConfig();
        return source == null ? "" : source.getAppId();
    }

    public static String getAppSecret() {
        ConfigSource source = ConfigFacade.INSTANCE.getConfig();
        return source == null ? "" : source.getSecret();
    }

    /**
     * Gives the channel number as decimal text, so channel 12 becomes "12".
     */
    public static String getChannelId() {
        return String.valueOf(channelId);
    }

    public static String getAppChannel() {
        return String.valueOf(channelId);
    }

    public static String getAppName() {
        return context.getString(appNameRes);
    }

    public static String getTitle() {
        return getAppName();
    }

    /**
     * Asks about the running package and returns null when the package manager cannot find it; the
     * callers below turn that null into "" or 0.
     */
    public static PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionText() {
        return getAppVersion();
    }

    public static String getInfoText() {
        return getAppVersion();
    }

    public static String getDisplayText() {
        return getAppVersion();
    }

    public static String getDeviceId() {
        // Reads ANDROID_ID from the secure settings; a null result becomes an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceSeed() {
        return getDeviceId();
    }

    public static String getIdentifier() {
        return getDeviceId();
    }

    /**
     * Gives the first-install time in epoch milliseconds, or 0 when there is no package info.
     */
    public static long getIdSeed() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0L : info.firstInstallTime;
    }

    /**
     * An unknown process name (null) counts as the main process; otherwise the name must equal the
     * packageName given to init.
     */
    public static boolean isMainProcess() {
        String processName = ProcessInfo.INSTANCE.getProcessName();
        return processName == null || processName.equals(packageName);
    }

    public static boolean getUploadProcess() {
        return isMainProcess();
    }

    /**
     * Returns false when there is no connectivity service or no active network, as well as when
     * that network is not connected.
     */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean shouldUpdateFlag() {
        return isOnline();
    }

    /**
     * isForceEnabled and isBlocked follow the debug flag, and isSecureScreenEnabled is its
     * opposite.
     */
    public static boolean isForceEnabled() {
        return debug;
    }

    public static boolean isBlocked() {
        return debug;
    }

    public static boolean isSecureScreenEnabled() {
        return !debug;
    }

    public static boolean shouldRequestPermissions() {
        return true;
    }

    public static void register(Listener listener) {
        registerResolver(listener, null);
    }

    /**
     * A null event means the listener hears every event; a name means it hears only events equal
     * to that name. Registering the same listener twice makes it hear each event twice.
     */
    public static void registerResolver(Listener listener, String event) {
        synchronized (listeners) {
            listeners.add(listener);
            listenerEvents.add(event);
        }
    }

    /**
     * Matching listeners are copied under the lock and called after the lock is released. A
     * listener that registers another during onEvent therefore does not change the list being
     * walked. The calls run on the caller's thread.
     */
    public static void sendMessage(String event, int code, Bundle bundle) {
        List<Listener> targets = new ArrayList<>();
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                String wanted = listenerEvents.get(i);
                if (wanted == null || wanted.equals(event)) {
                    targets.add(listeners.get(i));
                }
            }
        }
        for (Listener listener : targets) {
            listener.onEvent(event);
        }
    }

    public static void report(String event, int code, Bundle bundle) {
        sendMessage(event, code, bundle);
    }
}
