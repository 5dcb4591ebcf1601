// The daily forecast of one city (date, weather, highest/lowest temperature), from the last weather received for it.
package weatherlib.module.core.ui.page.fifth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.weather.city.CityInfoRepository;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo;
import org.brilaria.leblanc.weather.core.bean.weather.ForecastBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

public class WeatherFifthFragment extends Fragment {
    /**
     * Stores the city under "city_info", the key that onViewCreated reads back.
     */
    public static WeatherFifthFragment newInstance(WeatherCityInfo cityInfo) {
        WeatherFifthFragment fragment = new WeatherFifthFragment();
        Bundle args = new Bundle();
        args.putSerializable("city_info", cityInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as the air-quality page; only tv_weather_detail_content is filled.
        return inflater.inflate(R.layout.leblanc_weather_fragment_weather_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WeatherCityInfo cityInfo = (WeatherCityInfo) requireArguments().getSerializable("city_info");
        // Gives null when the argument, the inner city info, or the stored weather for that id is
        // missing.
        WeatherBean weather = cityInfo == null || cityInfo.getCityInfo() == null ? null
                : CityInfoRepository.lastWeather.get(cityInfo.getCityInfo().getId());
        // Nothing appended (no weather, no forecast, or an empty forecast list) shows "--".
        // Otherwise trim removes the final line break.
        StringBuilder text = new StringBuilder();
        if (weather != null && weather.getForecast() != null) {
            // Writes one line per day in list order, with the minimum before the maximum. For
            // example, date D, code C, min 12 and max 20 give "D", two spaces, the text for C, two
            // spaces, then "12° / 20°".
            for (ForecastBean day : weather.getForecast()) {
                text.append(day.getDate()).append("  ").append(WeatherUtil.changeCodeForHour(day.getCode()))
                        .append("  ").append(day.getTemp_min()).append("° / ").append(day.getTemp_max()).append("°\n");
            }
        }
        ((TextView) view.findViewById(R.id.tv_weather_detail_content)).setText(text.length() > 0 ? text.toString().trim() : "--");
    }
}
