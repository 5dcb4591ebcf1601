/*
 * Runs on the disk IO executor after a weather result arrives. It works out the city code for the
 * fragment's current city and writes it into the result, then posts the card update and the
 * adapter update to the main thread. The city row is stored on the fragment, so the database
 * lookup runs only while the fragment has no city yet.
 */
package app.weather.content;

import android.text.TextUtils;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;

import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;

/**
 * Holds the fragment, result and id so UpdateCardTask and UpdateAdapterTask can read them after
 * the hop back to the main thread.
 */
public class LoadWeatherTask implements Runnable {
        public final WeatherContentFragment2 fragment;
        public final WeatherResultBean bean;
        public final String cityId;

        public LoadWeatherTask(WeatherContentFragment2 fragment, WeatherResultBean bean, String cityId) {
            this.fragment = fragment;
            this.bean = bean;
            this.cityId = cityId;
        }

        @Override
        public void run() {
            // The card path needs both the header card and the city info; the adapter update at
            // the end is posted whether or not this check passes.
            if (fragment.lifecycleHelper != null && WeatherContentFragment2.getCityInfo3(fragment) != null) {
                long adCode = WeatherContentFragment2.getCityInfo3(fragment).getCityInfo().getCode_coun();
                // A county code of 0 falls back to the fragment's cityId, e.g. "310115" parses to
                // 310115; a non-numeric id is logged and adCode stays 0.
                if (adCode == 0 && !TextUtils.isEmpty(fragment.cityId)) {
                    try {
                        adCode = Long.parseLong(fragment.cityId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (WeatherContentFragment2.getCity(fragment) == null) {
                    try {
                        // A failed lookup is only logged, so city stays null and 0 is written as
                        // the city code below.
                        WeatherContentFragment2.setCity(fragment, CloudWeatherDataBase.getInstance().getSearchCityDao().getCityByAdCode(adCode));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long cityCode = 0;
                if (WeatherContentFragment2.getCity(fragment) !=null)
                    cityCode = WeatherContentFragment2.getCity(fragment).getCode_city();
                bean.getWeather().setCityCode(cityCode);
                if(WeatherContentFragment2.isDebug()){
                    Log.d("WeatherContentFragment", "onSuccess: cityCode : " + cityCode);
                    Log.d("WeatherContentFragment", "onSuccess: code_coun : " + adCode);
                }
                ArchTaskExecutor.getInstance().postToMainThread(new UpdateCardTask(this));
            }
            ArchTaskExecutor.getInstance().postToMainThread(new UpdateAdapterTask(this));
        }
    }
