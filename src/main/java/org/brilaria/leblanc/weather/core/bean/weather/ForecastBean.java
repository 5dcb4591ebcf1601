// One day of the forecast: date, weather code, highest and lowest temperature, and its life indices.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

/**
 * Every field has only a getter. If a life_* value is passed to a WeatherUtil getter built on
 * pick, any value outside that string array shows as "--".
 */
public class ForecastBean implements Serializable {
    private String date;
    private String code;
    /**
     * Both temperatures are ints, so this day's highs and lows hold whole numbers only, unlike the
     * float temperature in WeatherCurrentBean.
     */
    private int temp_max;
    private int temp_min;
    private int life_ultra;
    private int life_car_wash;
    private int life_cold;
    private int life_comfort;

    public int getLife_ultra() {
        return life_ultra;
    }

    public int getLife_car_wash() {
        return life_car_wash;
    }

    public int getLife_cold() {
        return life_cold;
    }

    public int getLife_comfort() {
        return life_comfort;
    }

    public String getDate() {
        return date;
    }

    public String getCode() {
        return code;
    }

    public int getTemp_max() {
        return temp_max;
    }

    public int getTemp_min() {
        return temp_min;
    }
}
