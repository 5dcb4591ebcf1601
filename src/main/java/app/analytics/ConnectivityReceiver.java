// Restarts the download service when the network comes back.
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Matches the connectivity-change broadcast, for registering this receiver from code.
     */
    public IntentFilter createIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent isn't inspected, so losing the network asks for the same restart as regaining
        // it.
        ConfigResolver.getInstance(context).startService(false, true);
    }
}
