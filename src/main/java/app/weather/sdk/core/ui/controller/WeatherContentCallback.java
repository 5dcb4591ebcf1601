// What a city's weather page reports to the weather host: header scroll and alpha, loading state, results and failures.
package app.weather.sdk.core.ui.controller;

import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

public interface WeatherContentCallback {
    void onWeatherStateChanged(int state);

    int getHeaderMode();

    void onSlideOffset(float offset);

    void updateWarnAlpha(float alpha);

    void onWeatherFailed(int status);

    void onWeatherRefreshed(WeatherResultBean resultBean, String cityId, int warnCount, boolean firstOpen, String sourceTag);

    void onHeaderVisibility(boolean visible, float alpha);

    void showContent();

    void hideContent();

    WeatherCityInfo getCurrentCityInfo();

    void onCityChanged(WeatherCityInfo cityInfo);
}
