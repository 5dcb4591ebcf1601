// One city's weather: current conditions, daily forecast, 24 hours, the next two hours' precipitation, alerts and extra text.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;
import java.util.List;

/**
 * None of the section fields is initialised here, so each getter returns null for a part that was
 * never filled. WeatherWarnActivity null-checks getWarn for this reason.
 */
public class WeatherBean implements Serializable {
    private WeatherCurrentBean current;
    private List<ForecastBean> forecast;
    private List<Hour24WthBean> hour24_wth;
    private MinutelyBean minutely;
    private List<AlertBean> warn;
    private ExtraBean extra;
    /**
     * This is the only field with a setter, so the city code can be attached to a bean after its
     * weather sections are filled.
     */
    private long cityCode;

    public WeatherCurrentBean getCurrent() {
        return current;
    }

    public List<ForecastBean> getForecast() {
        return forecast;
    }

    public List<Hour24WthBean> getHour24_wth() {
        return hour24_wth;
    }

    public MinutelyBean getMinutely() {
        return minutely;
    }

    public List<AlertBean> getWarn() {
        return warn;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }
}
