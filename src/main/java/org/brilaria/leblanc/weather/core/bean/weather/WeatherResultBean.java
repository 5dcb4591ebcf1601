// The weather server's answer for one city: the weather and the server time it was made at.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

public class WeatherResultBean implements Serializable {
    private WeatherBean weather;
    private long server_time;

    public WeatherBean getWeather() {
        return weather;
    }

    public long getServer_time() {
        return server_time;
    }
}
