// The download engine's service classes.
package app.service;

import app.analytics.ConnectivityReceiver;
import app.analytics.KeepAliveJobService;
import app.analytics.KeepAliveService;

public class ScanReceiverLocator {
    public static Class getServiceClass() {
        return KeepAliveService.class;
    }

    public static Class getJobServiceClass() {
        return KeepAliveJobService.class;
    }

    public static Class getReceiverClass() {
        return ConnectivityReceiver.class;
    }
}
