/*
 * Reacts to app events: when the event name equals the string from StringCipher.setExtraData, it
 * posts message code 3 to the monitor's handler.
 */
package patch.monitor;

import app.startup.init.StringCipher;
import app.base.context.AppContext;

public final class CompletionReceiver implements AppContext.Listener {

    @Override
    public final void onEvent(String event) {
        if (StringCipher.setExtraData("").equals(event)) {
            final PatchManager monitor = PatchManager.getInstance();
            monitor.handler.sendEmptyMessage(3);
        }
    }
}
