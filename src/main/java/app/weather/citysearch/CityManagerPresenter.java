/*
 * Defines what a city manager screen asks of its presenter: loading and listing saved cities,
 * adding a city or the location entry, and reading the first saved city.
 */
package app.weather.citysearch;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

public interface CityManagerPresenter {
    void loadCities();

    void refreshCityList();

    void chooseLocationCity();

    void addCity(City city);

    boolean isCityAdded(String str);

    String getLocationName();

    City getFirstCity();

    CharSequence getFirstCityName();

    void notifyCityChanged();

    List<WeatherCityInfo> getWeatherCityList();

    boolean isLocationCity();
}
