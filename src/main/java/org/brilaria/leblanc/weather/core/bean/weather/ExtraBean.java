// Extra forecast text.
package org.brilaria.leblanc.weather.core.bean.weather;

import java.io.Serializable;

/**
 * Nothing in the class sets forecast_keypoint, so a freshly constructed instance returns null.
 */
public class ExtraBean implements Serializable {
    private String forecast_keypoint;

    public String getForecast_keypoint() {
        return forecast_keypoint;
    }
}
