// The weather module's link back to the host app: the host tells it how to go to the host's home screen.
package org.brilaria.leblanc.weather;

import android.content.Context;

public final class WeatherTemplateManager {
    public static final WeatherTemplateManager INSTANCE = new WeatherTemplateManager();
    public InteractiveInterface interactive;

    public void init(InteractiveInterface interactive) {
        this.interactive = interactive;
    }

    public interface InteractiveInterface {
        void toHome(Context context);
    }
}
