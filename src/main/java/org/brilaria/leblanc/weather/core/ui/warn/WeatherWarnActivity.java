// Lists the weather warnings of a city, from the last weather result received for it.
package org.brilaria.leblanc.weather.core.ui.warn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.weather.city.CityInfoRepository;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AlertBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

public class WeatherWarnActivity extends AppCompatActivity {
    /**
     * The city id travels as extra "city_id", which onCreate uses as the key for the stored
     * weather.
     */
    public static void start(Context context, String cityId, String sourceTag) {
        Intent intent = new Intent(context, WeatherWarnActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("source_tag", sourceTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_activity_weather_warn);
        // Nothing is fetched here, so a city with no stored result, or one with no warnings, gives
        // an empty text.
        WeatherBean weather = CityInfoRepository.lastWeather.get(getIntent().getStringExtra("city_id"));
        StringBuilder text = new StringBuilder();
        if (weather != null && weather.getWarn() != null) {
            // Each warning becomes its type name, a space and the title, then the description,
            // followed by a blank line. For example, code "0302" gives "03" → 3 − 1 = type index
            // 2, and pick returns "--" if that index is past the type array. A code shorter than
            // two characters makes substring throw.
            for (AlertBean alert : weather.getWarn()) {
                // Digits 1-2 of the code give the warning type, as on the banner.
                text.append(WeatherUtil.getWeatherWarn(this, Integer.valueOf(alert.getCode().substring(0, 2)) - 1))
                        .append(' ').append(alert.getTitle()).append('\n').append(alert.getDescription()).append("\n\n");
            }
        }
        ((TextView) findViewById(R.id.tv_weather_warn_content)).setText(text.toString().trim());
    }
}
