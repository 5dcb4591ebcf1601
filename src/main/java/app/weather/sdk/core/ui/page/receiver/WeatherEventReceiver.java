// Passes the app's events on to the weather screens' MessageBus.
package app.weather.sdk.core.ui.page.receiver;

import app.base.context.AppContext;
import app.weather.sdk.core.ui.message.MessageBus;

public class WeatherEventReceiver implements AppContext.Listener {
    @Override
    public void onEvent(String event) {
        MessageBus.getInstance().send(event, null);
    }
}
