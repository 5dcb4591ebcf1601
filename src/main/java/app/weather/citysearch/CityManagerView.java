/*
 * Callbacks through which the city manager presenter updates its screen and shows messages.
 */
package app.weather.citysearch;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.City;

public interface CityManagerView {
    void onCitySelected();

    void onWeatherCitiesChanged();

    void showCities(List<City> list);

    void showEmptyView();

    void showMessage(String str);
}
