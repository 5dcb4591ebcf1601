/*
 * Describes the host application to the crash-reporting code: foreground and debug state, build
 * and version identity, package and process names, device and user ids, a Validator store and
 * extra CrashHandler logs.
 */
package app.appinfo;

import crash.core.CrashHandler;
import crash.core.collect.CrashReporter;

import android.app.Application;

import java.util.List;

import app.validate.Validator;

public interface AppInfo extends CrashReporter.CrashInfoProvider {

    boolean isInForeground();

    boolean isDebuggable();

    String getBuildId();

    Application getApplication();

    boolean isCrashReportEnabled();

    String getProcessSuffix();

    int getVersionCode();

    String getVersionName();

    List<CrashHandler> getExtraLogs();

    Validator getStorage();

    String getAppPackageName();

    String getProcessName();

    String getDeviceId();

    @Override
    String getUserId();
}
