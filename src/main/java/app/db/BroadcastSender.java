/*
 * Sends a broadcast limited to this app's own package, so only receivers inside the app get it; a
 * null context or any failure while sending is silently ignored.
 */
package app.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BroadcastSender extends BroadcastReceiver {

    public static void sendBroadcast(final Context context, String name) {
        if (context == null)
            return;
        final Intent intent = new Intent(name);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
            // ignore
        }
    }
}
