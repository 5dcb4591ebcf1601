/*
 * Declares a read-only contract for facts about the running app: its identity and version, build
 * flags, device traits, connectivity, install and start times, distribution channel, locale, and
 * its Context and Application.
 */
package app.info;

import android.app.Application;
import android.content.Context;

import java.util.List;

public interface AppInfo {

    String getAppId();

    String getAppName();

    String getProcessName();

    String getVersionName();

    int getVersionCode();

    int getBuildNumber();

    String getBuildTag();

    Context getContext();

    Application getApplication();

    boolean isDevMode();

    boolean isDebugBuild();

    boolean isTablet();

    boolean isEmulator();

    boolean isOnline();

    long getStartTime();

    long getFirstInstallTime();

    long getLastUpdateTime();

    long getInstallTime();

    String getChannelId();

    List<String> getChannelIds();

    String getCountry();

    String getRegion();

}
