// Drives the weather animation behind the weather page.
package app.weather.sdk.core.ui.controller;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

public interface AnimationController {
    void showWeather(WeatherResultBean resultBean);

    void start();

    void pause();

    void stop();
}
