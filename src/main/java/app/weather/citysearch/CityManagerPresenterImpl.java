/*
 * Holds a snapshot of saved weather cities for a city manager screen and turns view actions into
 * store writes. The constructor loads the snapshot and its ids. Adding a city or choosing the
 * location entry writes the selected-city preference, saves to the store and then tells the view.
 * The first city's name is cached in locationName, which isLocationCity compares against.
 */
package app.weather.citysearch;

import app.weather.city.ModuleManager;
import app.weather.city.CityInfoRepository;
import app.weather.city.location.LocationHelper;
import app.ui.statusbar.AnalyticsTracker;
import app.ui.statusbar.CoreInitializer;
import app.ui.statusbar.utils.DeviceUtils;
import app.ui.statusbar.utils.PermissionChecker2;
import app.common.prefs.PreferenceHelper;
import app.base.context.AppContext;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.City;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;

public class CityManagerPresenterImpl implements CityManagerPresenter {
    /**
     * Snapshot set by loadCities. getFirstCity, getFirstCityName and isLocationCity read its entry
     * at index 0.
     */
    public List<WeatherCityInfo> weatherCityList;
    /**
     * String ids taken from weatherCityList for isCityAdded. It is rebuilt only when loadCities
     * runs, so cities added later are missing until the next load.
     */
    public List<String> cityIdList;
    /**
     * Placeholder that isLocationCity treats as having no name. getFirstCityName replaces it.
     */
    public String locationName = "--";
    public Activity activity;
    public CityManagerView view;

    public CityManagerPresenterImpl(Activity activity, CityManagerView cityManagerView) {
        this.activity = activity;
        this.view = cityManagerView;
        loadCities();
    }

    @Override
    public void loadCities() {
        ModuleManager.getStore();
        this.weatherCityList = CityInfoRepository.getWeatherCities(AppContext.getContext());
        this.cityIdList = new ArrayList<>();
        for (WeatherCityInfo addCity : this.weatherCityList) {
            this.cityIdList.add(String.valueOf(addCity.getCityInfo().getId()));
        }
    }

    @Override
    public void refreshCityList() {
        if (this.view == null) {
            return;
        }
        List<City> cities = null;
        // Any exception from the store leaves cities null, so the view shows the empty state
        // instead of an error.
        try {
            cities = ModuleManager.getStore().getCities();
        } catch (Exception e) {
        }
        if (cities != null && cities.size() > 0) {
            this.view.showCities(cities);
        } else {
            this.view.showEmptyView();
        }
    }

    @Override
    public void chooseLocationCity() {
        ModuleManager.getStore();
        // The location entry always uses the id "0"
        City locationCity = CityInfoRepository.getCityById("0");
        // The entry with id "0" is created and saved only if missing, named with the localized
        // location title.
        if (locationCity == null) {
            City locationCity2 = new City();
            locationCity2.setId("0");
            locationCity2.setName(this.activity.getResources().getString(R.string.leblanc_weather_city_manager_location_title));
            ModuleManager.getStore().saveCity(locationCity2);
        }
        // With location off, the user is prompted and the method returns before the preference is
        // written or the view is notified.
        if (!DeviceUtils.isLocationEnabled(this.activity)) {
            CoreInitializer.showToast(R.string.leblanc_weather_cw_enable_location_settings);
            PermissionChecker2.requestPermission(this.activity);
            return;
        }
        LocationHelper.getInstance().requestLocation();
        PreferenceHelper.putString(this.activity, "sharepre_weather", "key_select_city", "0");
        if (this.view != null) {
            this.view.onCitySelected();
        }
    }

    @Override
    public void addCity(City city) {
        if (this.view == null) {
            return;
        }
        ModuleManager.getStore();
        List<WeatherCityInfo> cityList = CityInfoRepository.getWeatherCities(AppContext.getContext());
        boolean added = false;
        // Looks for a saved city whose id equals the new city's id. A match sets added and ends
        // the loop.
        Iterator<WeatherCityInfo> iter = cityList.iterator();
        while (true) {
            if (iter.hasNext()) {
                if (TextUtils.equals(iter.next().getCityInfo().getId(), city.getId())) {
                    added = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (added) {
            this.view.showMessage(this.activity.getResources().getString(R.string.leblanc_weather_city_manager_add_city_already_added));
            return;
        }

        // More than nine saved cities means ten or more. With ten saved, the new city is refused.
        if (cityList.size() > 9) {
            this.view.showMessage(this.activity.getResources().getString(R.string.leblanc_weather_city_manager_add_city_count_full));
            return;
        }
        // Only named cities other than the location entry are reported to analytics.
        if (city != null && !TextUtils.isEmpty(city.getName()) && !TextUtils.equals(city.getName(), this.activity.getResources().getString(R.string.leblanc_weather_city_manager_location_title))) {
            AnalyticsTracker.trackEvent("hotlist", city.getName());
        }

        // The selection is stored before the city is saved, and the view is notified last.
        PreferenceHelper.putString(this.activity, "sharepre_weather", "key_select_city", city.getId());
        ModuleManager.getStore().saveCity(city);
        this.view.onCitySelected();
    }

    @Override
    public boolean isCityAdded(String cityId) {
        // Checks the ids from the last loadCities call, not the live store.
        return this.cityIdList.contains(cityId);
    }

    @Override
    public String getLocationName() {
        return this.locationName;
    }

    @Override
    public City getFirstCity() {
        if (this.weatherCityList == null || this.weatherCityList.isEmpty()) {
            return null;
        }
        return this.weatherCityList.get(0).getCityInfo();
    }

    @Override
    public CharSequence getFirstCityName() {
        if (this.weatherCityList == null || this.weatherCityList.isEmpty()) {
            return null;
        }
        // Side effect: caches the first city's name, which isLocationCity depends on.
        this.locationName = this.weatherCityList.get(0).getCityInfo().getName();
        return this.locationName;
    }

    @Override
    public void notifyCityChanged() {
        if (this.view != null) {
            this.view.onWeatherCitiesChanged();
        }
    }

    @Override
    public List<WeatherCityInfo> getWeatherCityList() {
        return this.weatherCityList;
    }

    @Override
    public boolean isLocationCity() {
        // False while locationName is empty or still "--", so this stays false until
        // getFirstCityName has run. After that call it is true while the first city keeps that
        // name.
        if (this.weatherCityList == null || this.weatherCityList.isEmpty() || TextUtils.isEmpty(this.locationName) || TextUtils.equals("--", this.locationName)) {
            return false;
        }
        return this.locationName.equals(this.weatherCityList.get(0).getCityInfo().getName());
    }
}
