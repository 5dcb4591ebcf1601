// Holds the running download service and stops it when asked.
package app.analytics;

import android.app.Service;
import android.content.Context;

public class ServiceStopper {
    public static ServiceStopper instance;
    public Service service;

    /**
     * Created once under the class lock; the context is not used.
     */
    public static synchronized ServiceStopper getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceStopper();
        }
        return instance;
    }

    public void attach(Service service) {
        this.service = service;
    }

    public void detach() {
        service = null;
    }

    /**
     * Does nothing unless asked to stop with a service attached. It then removes the notification,
     * ends the service and drops the reference, so a second call is a no-op.
     */
    public void finish(boolean shouldStop) {
        if (shouldStop && service != null) {
            service.stopForeground(true);
            service.stopSelf();
            detach();
        }
    }
}
