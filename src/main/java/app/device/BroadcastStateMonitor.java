/*
 * Holds one shared monitor and a main-looper Handler, which the static initializer creates along
 * with a broadcast receiver. The receiver matches two actions. One marks the state inactive and
 * notifies at once. The other marks it active and cancels pending messages 290 and 292. Messages
 * 290, 291 and 292 delivered to the handler all lead to notifyStateChanged on the shared instance.
 */
package app.device;

import app.startup.init.StringCipher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Broadcast state monitor — reacts to two broadcast actions and to
 * main-thread messages 290–292 by dispatching state changes.
 */
public final class BroadcastStateMonitor {

    public static final BroadcastStateMonitor instance = new BroadcastStateMonitor();

    public static Handler handler;

    static {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent != null ? intent.getAction() : null;
                if (action == null)
                    return;

                // Matched by hash first, then by the decoded action name
                int hashCode = action.hashCode();
                // The hash is only a quick pre-filter; equals still confirms the exact string,
                // because different strings can share a hash.
                if (hashCode == -587493109) {
                    if (action.equals(StringCipher.setExtraData(""))) {
                        setActive(false);
                        notifyStateChanged(instance);
                    }
                } else if (hashCode == 1357129580
                        && action.equals(StringCipher.setExtraData(""))) {
                    setActive(true);
                    // Only 292 and 290 are removed, so a queued 291 still reaches handleMessage
                    // and notifies.
                    getHandler().removeMessages(292);
                    getHandler().removeMessages(290);
                }
            }
        };

        Looper looper = Looper.getMainLooper();
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread posts
        // the message.
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 290:
                    case 291:
                    case 292:
                        notifyStateChanged(instance);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    public void register(Context context) {
    }


    public void unregister(Context context) {
    }


    public static final Handler getHandler() {
        return handler;
    }


    public static final void notifyStateChanged(BroadcastStateMonitor monitor) {
        monitor.onStateChanged();
    }


    public final void onStateChanged() {
    }


    public static final void setActive(boolean active) {
    }
}
