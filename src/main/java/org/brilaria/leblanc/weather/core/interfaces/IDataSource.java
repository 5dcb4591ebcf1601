// The weather data source's callbacks.
package org.brilaria.leblanc.weather.core.interfaces;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.exception.ServerException;

public interface IDataSource {
    interface InnerGetWeatherCallback {
        /**
         * Receives the result together with the id of the city it is for and an int source.
         * Failures arrive at onFailure as a ServerException carrying the code.
         */
        void onSuccess(WeatherResultBean bean, String cityId, int source);

        void onFailure(ServerException e);
    }
}
