/*
 * Builds a ServiceClient from a ProcessLevelCache. buildConfig gathers the application context,
 * the shared TaskRegistry and the PrefsService for the application context, and passes all three
 * to ProcessLevelCache.FACTORY.create. createClient wraps that result in a new ServiceClient.
 */
package app.core.service.provider;

import app.core.service.client.ServiceClient;
import app.core.service.provider.callback.ProcessLevelCache;
import app.core.network.service.handler.prefs.PrefsService;
import app.task.TaskRegistry;

import android.content.Context;

public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public final ServiceClient createClient(Context context) {
        return new ServiceClient(this.buildConfig(context));
    }

    public final ProcessLevelCache buildConfig(Context context) {
        ProcessLevelCache.Factory factory = ProcessLevelCache.FACTORY;
        // The application context is passed on instead of the caller's, so the built objects are
        // not tied to a shorter-lived context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        TaskRegistry taskRegistry = TaskRegistry.Companion.get();
        PrefsService.Holder prefsHolder = PrefsService.Companion;
        Context prefsContext = context.getApplicationContext();
        return factory.create(applicationContext, taskRegistry, prefsHolder.get(prefsContext));
    }
}
