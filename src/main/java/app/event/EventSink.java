package app.event;

import app.packages.info.AppInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/* The update dialog that HostConfig creates: its actions, and showing it for an update. */
public interface EventSink {

    void setConfirmAction(ProcessLevelCache<Context> confirmAction);

    void setDismissAction(ProcessLevelCache<Context> dismissAction);

    void setShowAction(ProcessLevelCache<Context> showAction);

    void setCancelAction(ProcessLevelCache<Context> cancelAction);

    long getCreatedTime();

    Dialog show2(Activity activity, AppInfo appInfo);
}
