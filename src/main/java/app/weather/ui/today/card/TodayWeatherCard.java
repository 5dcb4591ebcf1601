/*
 * Binds one weather result to the Today card's views: temperature, an AQI badge, wind, humidity,
 * pressure, a title and a marquee of forecast key points. The constructor looks up the views,
 * wires click listeners and sets placeholders, in that order, because the later steps use the
 * fields findViews assigns. updateWeather keeps the weather bean in a field so that onClick can
 * later read the AQI index for analytics. It ends by scanning the minutely data for any nonzero
 * precipitation probability and sampling the two-hour precipitation series.
 */
package app.weather.ui.today.card;

import com.gongwen.marqueen.util.OnItemClickListener;
import com.gongwen.marqueen.SimpleMF;

import app.ui.statusbar.AnalyticsTracker;
import app.weather.ui.today.util.WeatherDisplayHelper;

import app.base.context.AppContext;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.SimpleMarqueeView;

import java.util.ArrayList;
import java.util.List;

import org.brilaria.leblanc.weather.R;
import org.brilaria.leblanc.weather.core.bean.weather.AqiBean;
import org.brilaria.leblanc.weather.core.bean.weather.ExtraBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherCurrentBean;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

/**
 * Main weather card on the Today page; binds the current weather data to its views.
 */
public class TodayWeatherCard implements View.OnClickListener, OnItemClickListener<TextView, String> {
    public View view;
    public View rootView;
    public TextView temperatureText;
    public TextView titleText;
    public TextView humidityText;
    public TextView windText;
    public TextView pressureText;
    public TextView aqiText;
    public LinearLayout marqueeLayout;
    public SimpleMarqueeView<String> marqueeView;
    public SimpleMF<String> marqueeFactory;
    /**
     * Reused across updates and cleared before each refill, so key points from earlier results do
     * not pile up.
     */
    public List<String> marqueeItems = new ArrayList<>();
    /**
     * Set by updateWeather and read by onClick; it stays null until the first update, which
     * onClick checks for.
     */
    public WeatherBean weather;

    public TodayWeatherCard(View weatherView) {
        this.view = weatherView;
        findViews();
        bindClickListeners();
        applyDefaults();
    }

    /**
     * Shows a dash and hides the AQI badge until data arrives. A missing or unreadable font asset
     * is swallowed, and the default typeface stays.
     */
    public void applyDefaults() {
        temperatureText.setText("--");
        aqiText.setVisibility(View.GONE);
        try {
            Typeface typeface = Typeface.createFromAsset(view.getContext().getAssets(),
                    "RobotoCondensed-Regular.ttf");
            temperatureText.setTypeface(typeface);
        } catch (Exception ignored) {
        }
    }

    /**
     * resultBean, its weather, current, wind and atmosphere must all be non-null, or a
     * NullPointerException is thrown; only aqi, extra and the minutely data are checked.
     */
    public void updateWeather(WeatherResultBean resultBean, String cityName, String provinceName) {
        weather = resultBean.getWeather();
        WeatherCurrentBean currentBean = weather.getCurrent();
        // The cast truncates toward zero: 23.7 shows as 23, and -2.5 shows as -2.
        int temperature = (int) currentBean.getTemp();
        temperatureText.setText(String.valueOf(temperature));

        AqiBean aqiBean = currentBean.getAqi();
        // Without AQI data the badge is hidden.
        if (aqiBean != null) {
            int aqi = aqiBean.getIndex();
            aqiText.setVisibility(View.VISIBLE);
            // The badge background must be a GradientDrawable, or this cast throws
            // ClassCastException.
            GradientDrawable drawable = (GradientDrawable) aqiText.getBackground();
            drawable.setColor(WeatherDisplayHelper.getAqiColor(AppContext.getContext(), aqi));
            String aqiLevel = WeatherDisplayHelper.getAqiLevelText(aqi);
            aqiText.setText(aqiLevel + " " + aqi);
        } else {
            aqiText.setVisibility(View.GONE);
        }

        float windSpeed = currentBean.getWind().getSpeed();
        // The direction text and the speed text are joined with no separator between them.
        String wind = WeatherUtil.getWindDirect(rootView.getContext(), currentBean.getWind().getDirection());
        wind += WeatherUtil.getWindSpeed(rootView.getContext(), windSpeed, true);
        windText.setText(wind);

        // Humidity arrives as a fraction: 0.65 becomes 65 and is shown as the title followed by
        // 65%.
        int humidity = (int) (currentBean.getAtmosphere().getHumidity() * 100);
        String humidityTitle = view.getContext().getResources().getString(R.string.leblanc_weather_weather_fifth_detail_humidity_title) + humidity + "%";
        humidityText.setText(humidityTitle);

        ExtraBean extraBean = weather.getExtra();
        if (extraBean != null) {
            String keypoint = extraBean.getForecast_keypoint();
            if (!TextUtils.isEmpty(keypoint)) {
                // The key point is added twice, so the marquee holds two identical entries. A null
                // or empty key point leaves the previous list in place.
                marqueeItems.clear();
                marqueeItems.add(keypoint);
                marqueeItems.add(keypoint);
                marqueeFactory.setData(marqueeItems);
            }
        }

        float pressure = currentBean.getPressure();
        pressureText.setText(WeatherUtil.getWeatherPressure(pressure));
        titleText.setText(currentBean.getDailyDesc());

        boolean hasRainSnow = false;

        if (weather.getMinutely() != null) {
            if (weather.getMinutely().getProb() != null) {
                // The first nonzero probability marks rain or snow and ends the scan. A null or
                // all-zero array leaves the flag false.
                for (float f : weather.getMinutely().getProb()) {
                    if (f != 0f) {
                        hasRainSnow = true;
                        break;
                    }
                }
            }

            float[] prec2h = weather.getMinutely().getPrec_2h();
            List<Double> pointDensities = prec2h != null ? sampleEveryTenth(prec2h) : null;
            if (hasRainSnow && pointDensities != null && pointDensities.size() > 0) {
                resultBean.getServer_time();
            }
        }
    }

    /**
     * Keeps indices 0, 10, 20 and so on, each multiplied by 10. A 25-value array yields 3 entries,
     * from indices 0, 10 and 20; an empty array yields an empty list.
     */
    public final List<Double> sampleEveryTenth(float[] floatArray) {
        ArrayList<Double> resultList = new ArrayList<>();
        for (int i = 0; i < floatArray.length; i++) {
            if (i % 10 == 0) {
                resultList.add((double) (floatArray[i] * 10.0f));
            }
        }
        return resultList;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the AQI badge sends an analytics event, with the index as text; without AQI data
        // nothing is sent.
        if (id == R.id.tv_weather_content_today_weather_aqi) {
            if (weather != null && weather.getCurrent() != null && weather.getCurrent().getAqi() != null) {
                AnalyticsTracker.trackEvent("air_quality_icon",
                        String.valueOf(weather.getCurrent().getAqi().getIndex()), null, null, null);
            }
        } else {
            if (id == R.id.iv_weather_bg || id == R.id.ll_marquee) {
                if (weather != null) {
                    weather.getCurrent();
                }
            }
        }
    }

    public void pauseMarquee() {
    }

    public void resumeMarquee() {
    }

    /**
     * rootView must be found here because updateWeather takes its context for the wind text. The
     * factory is attached to marqueeView before bindClickListeners registers the item listener.
     */
    public final void findViews() {
        temperatureText = view.findViewById(R.id.tv_weather_content_today_temperature);
        view.findViewById(R.id.iv_weather_bg).setOnClickListener(this);
        windText = view.findViewById(R.id.tv_weather_content_today_wind);
        humidityText = view.findViewById(R.id.tv_weather_content_today_weather_humidity);
        pressureText = view.findViewById(R.id.tv_weather_content_today_weather_pressure);
        aqiText = view.findViewById(R.id.tv_weather_content_today_weather_aqi);
        rootView = view.findViewById(R.id.cl_weather_content_today_weather_root_view);
        titleText = view.findViewById(R.id.tv_weather_content_today_weather_title);
        marqueeView = view.findViewById(R.id.smv_weather_content_today_marquee);
        marqueeLayout = view.findViewById(R.id.ll_marquee);
        marqueeFactory = new SimpleMF<>(AppContext.getContext());
        marqueeView.setMarqueeFactory(marqueeFactory);
    }

    public final void bindClickListeners() {
        aqiText.setOnClickListener(this);
        marqueeLayout.setOnClickListener(this);
        marqueeView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickListener(TextView view, String data, int i) {
    }
}
