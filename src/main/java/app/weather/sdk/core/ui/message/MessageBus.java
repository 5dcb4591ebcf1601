// In-process message bus of the weather screens: delivers each message to every registered listener on the main thread.
package app.weather.sdk.core.ui.message;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();

    /**
     * Copy-on-write, so registering or unregistering from any thread does not disturb a delivery
     * in progress.
     */
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void register(MessageListener listener) {
        // Null and repeat registrations are ignored, so each listener gets a message once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(MessageListener listener) {
        listeners.remove(listener);
    }

    public void send(final String messageTag, final Object object) {
        // Off the main thread, send re-posts itself and returns, so listeners always run on the
        // main thread; on it, delivery is immediate and synchronous.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> send(messageTag, object));
            return;
        }
        // Iterates a snapshot, so a listener that unregisters during delivery still gets this
        // message.
        for (MessageListener listener : new ArrayList<>(listeners)) {
            listener.onMessageEvent(messageTag, object);
        }
    }
}
