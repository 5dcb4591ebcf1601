// Air quality of one city: its AQI and level, from the last weather received for it.
package weatherlib.module.core.ui.page.air.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.weather.city.CityInfoRepository;
import app.weather.ui.today.util.WeatherDisplayHelper;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;

public class WeatherAirFragment extends Fragment {
    /**
     * Stores the city under "city_info", the key that onViewCreated reads back when the fragment
     * is created or recreated.
     */
    public static WeatherAirFragment newInstance(WeatherCityInfo cityInfo) {
        WeatherAirFragment fragment = new WeatherAirFragment();
        Bundle args = new Bundle();
        args.putSerializable("city_info", cityInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the daily forecast page; only tv_weather_detail_content is
        // filled.
        return inflater.inflate(R.layout.leblanc_weather_fragment_weather_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WeatherCityInfo cityInfo = (WeatherCityInfo) requireArguments().getSerializable("city_info");
        // Looks up the weather by the city's id. A missing argument, missing inner city info, or
        // no weather stored for that id all give null.
        WeatherBean weather = cityInfo == null || cityInfo.getCityInfo() == null ? null
                : CityInfoRepository.lastWeather.get(cityInfo.getCityInfo().getId());
        TextView content = view.findViewById(R.id.tv_weather_detail_content);
        // Any missing link in the chain down to the AQI shows "--" and leaves the text colour
        // unchanged.
        if (weather == null || weather.getCurrent() == null || weather.getCurrent().getAqi() == null) {
            content.setText("--");
            return;
        }
        int aqi = weather.getCurrent().getAqi().getIndex();
        // For index 85, this shows the city name, a line break, and then "AQI 85 " followed by the
        // level text for 85; the colour comes from the same index.
        content.setText(cityInfo.getCityInfo().getName() + "\nAQI " + aqi + " " + WeatherDisplayHelper.getAqiLevelText(aqi));
        content.setTextColor(WeatherDisplayHelper.getAqiColor(requireContext(), aqi));
    }
}
