package core.app.event.bus;

import android.content.Context;

/** The program's event bus, set up with the application context. */
public final class ListenerBus {

    public static final ListenerBus INSTANCE = new ListenerBus();

    public Context context;

    public void init(Context value) {
        context = value.getApplicationContext();
    }

    public void register(Context value) {
        init(value);
    }
}
