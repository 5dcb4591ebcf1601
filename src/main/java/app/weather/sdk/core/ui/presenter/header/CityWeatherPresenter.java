// The weather page header's city part: the shown city's name, the location mark for the located city and one indicator dot per city.
package app.weather.sdk.core.ui.presenter.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.view.CwIndicatorView;

/**
 * index and cities are the state that every display call reads; setCities and onPageSelected
 * change them, while showWeather and showError only redraw from them.
 */
public class CityWeatherPresenter {
    public Fragment fragment;
    public TextView nameView;
    public View locationView;
    public CwIndicatorView indicatorView;
    public List<WeatherCityInfo> cities = new ArrayList<>();
    public int index;

    /**
     * The three views must exist in rootView under these ids; the presenter uses them without null
     * checks.
     */
    public CityWeatherPresenter(Fragment fragment, ViewGroup rootView) {
        this.fragment = fragment;
        nameView = rootView.findViewById(R.id.cw_location_txv);
        locationView = rootView.findViewById(R.id.cw_location_imv);
        indicatorView = rootView.findViewById(R.id.cw_indicator_view);
    }

    /**
     * A null list becomes empty, which gives a zero-dot indicator and "--" as the name.
     */
    public void setCities(int index, List<WeatherCityInfo> cities) {
        this.cities = cities != null ? cities : new ArrayList<>();
        indicatorView.setCount(this.cities.size());
        onPageSelected(index);
    }

    /**
     * Stores the position before redrawing, because onCityChanged reads it through currentCity.
     */
    public void onPageSelected(int position) {
        index = position;
        indicatorView.setIndicatorSelected(position);
        onCityChanged(currentCity());
    }

    public WeatherCityInfo currentCity() {
        // Null for a position outside the list, e.g. index 3 with three cities, which shows the
        // placeholder.
        return index >= 0 && index < cities.size() ? cities.get(index) : null;
    }

    /** Shows the city's name; the location mark only for the located city (id "0"). */
    public void onCityChanged(WeatherCityInfo cityInfo) {
        if (cityInfo == null || cityInfo.getCityInfo() == null) {
            nameView.setText("--");
            locationView.setVisibility(View.INVISIBLE);
            return;
        }
        nameView.setText(cityInfo.getCityInfo().getName());
        locationView.setVisibility("0".equals(cityInfo.getCityInfo().getId()) ? View.VISIBLE : View.INVISIBLE);
    }

    public void showWeather(WeatherResultBean resultBean, int warnCount) {
        onCityChanged(currentCity());
    }

    public void showError() {
        onCityChanged(currentCity());
    }

    /**
     * Only replaces the name text; the location mark keeps its current visibility.
     */
    public void showLocationFailed() {
        nameView.setText(R.string.leblanc_weather_city_location_failed);
    }

    /**
     * Drops the fragment and the cities but keeps the views, so a later redraw shows the "--"
     * placeholder.
     */
    public void destroy() {
        fragment = null;
        cities = new ArrayList<>();
    }
}
