// Receives the weather screens' bus messages ("MT_Located", "MT_Location_Failed", ...).
package app.weather.sdk.core.ui.message;

public interface MessageListener {
    void onMessageEvent(String messageTag, Object object);
}
