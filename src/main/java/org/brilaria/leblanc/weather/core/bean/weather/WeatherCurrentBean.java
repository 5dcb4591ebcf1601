// Current conditions: weather code, temperature, AQI, wind, atmosphere, pressure, sunrise/sunset and the day's description.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

/**
 * The nested Wind, Atmosphere and Astronomy classes are static and Serializable themselves. Java
 * serialization of this bean needs that; a nested value that is not serializable would make
 * writing the bean throw NotSerializableException.
 */
public class WeatherCurrentBean implements Serializable {
    private String code;
    private float temp;
    private AqiBean aqi;
    private Wind wind;
    private Atmosphere atmosphere;
    /**
     * Passed to WeatherUtil.getWeatherPressure, the value is divided by 100 and rounded, so 101325
     * shows as "1013hPa".
     */
    private float pressure;
    private Astronomy astronomy;
    private String dailyDesc;

    public String getCode() {
        return code;
    }

    public float getTemp() {
        return temp;
    }

    public AqiBean getAqi() {
        return aqi;
    }

    public Wind getWind() {
        return wind;
    }

    public Atmosphere getAtmosphere() {
        return atmosphere;
    }

    public float getPressure() {
        return pressure;
    }

    public Astronomy getAstronomy() {
        return astronomy;
    }

    public String getDailyDesc() {
        return dailyDesc;
    }

    public static class Wind implements Serializable {
        /**
         * getWindSpeed reads this as km/h; for example, 15 passes the limits 1, 6 and 12 and gives
         * level 3.
         */
        private float speed;
        /**
         * getWindDirect takes this as degrees and normalises it, so -10 and 350 give the same
         * name.
         */
        private float direction;

        public float getSpeed() {
            return speed;
        }

        public float getDirection() {
            return direction;
        }
    }

    public static class Atmosphere implements Serializable {
        private float humidity;

        public float getHumidity() {
            return humidity;
        }
    }

    public static class Astronomy implements Serializable {
        /**
         * Both are "HH:mm" strings that isNight parses with toMinutes. A null or unparsable time
         * makes isNight treat the current time as day.
         */
        private String sunrise;
        private String sunset;

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }
    }
}
