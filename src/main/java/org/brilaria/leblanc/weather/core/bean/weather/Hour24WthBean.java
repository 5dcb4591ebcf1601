// One hour of the 24-hour forecast: hour, weather code, temperature, wind speed and AQI.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

public class Hour24WthBean implements Serializable {
    private int hour;
    private String code;
    private int temp;
    private float wspd;
    private int aqi_index;

    public int getHour() {
        return hour;
    }

    public String getCode() {
        return code;
    }

    public int getTemp() {
        return temp;
    }

    public float getWspd() {
        return wspd;
    }

    public int getAqi_index() {
        return aqi_index;
    }
}
