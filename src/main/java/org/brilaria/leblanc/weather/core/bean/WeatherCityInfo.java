// A saved weather city and the time it was added.
package org.brilaria.leblanc.weather.core.bean;

import java.io.Serializable;

public class WeatherCityInfo implements Serializable {
    private City cityInfo;
    private long addTime;

    public WeatherCityInfo(City cityInfo, long addTime) {
        this.cityInfo = cityInfo;
        this.addTime = addTime;
    }

    public City getCityInfo() {
        return cityInfo;
    }

    public long getAddTime() {
        return addTime;
    }
}
