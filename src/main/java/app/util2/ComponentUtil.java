/*
 * Routes system-service lookups, service binding, starting and stopping services, and activity
 * launches through the application context of the given Context.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * 系统组件操作(启动Activity,服务等)
 */

public class ComponentUtil {

    public static Object getSystemService2(Context context, String name) {
        Context appContext = context.getApplicationContext();
        return appContext.getSystemService(name);
    }

    public static boolean bindService(Context context, Class<?> cls, String action, ServiceConnection sc, int flags) {
        Context appContext = context.getApplicationContext();
        // The component is resolved with the caller's context, but the binding is made on the
        // application context, so unbinding must also use the application context.
        Intent intent = new Intent(context, cls).setAction(action);
        return appContext.bindService(intent, sc, flags);
    }

    /**
     * Returns false instead of throwing when the launch fails, for example with
     * ActivityNotFoundException.
     */
    public static boolean startActivity(Context context, Intent intent) {
        try {
            Context appContext = context.getApplicationContext();
            appContext.startActivity(intent);
            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    public static boolean startActivity(Context context, Intent intent, boolean newTask) {
        if (newTask) {
            // This changes the caller's intent, so the flag stays on it after the call.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return startActivity(context, intent);
    }

    public static void startService(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        appContext.startService(intent);
    }

    public static void stopService(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        appContext.stopService(intent);
    }

    /**
     * Swallowing the exception makes unbinding a connection that is not bound a no-op; Android
     * would otherwise throw IllegalArgumentException.
     */
    public static void unbindService(Context context, ServiceConnection sc) {
        try {
            Context appContext = context.getApplicationContext();
            appContext.unbindService(sc);
        } catch (Exception ignored) {

        }
    }

}
