// The search history: the cities picked from earlier searches, latest first.
package weathersdk.core.ui.module.base.city.ProcessLevelCache.history;

import java.util.List;

import weathersdk.core.ui.module.base.city.ProcessLevelCache.results.ResultsFragment;

import org.brilaria.leblanc.weather.core.app.location.db.CloudWeatherDataBase;
import org.brilaria.leblanc.weather.core.bean.City;

public class HttpException extends ResultsFragment {
    @Override
    public List<City> loadCities() {
        return CloudWeatherDataBase.getInstance().getSearchCityDao().getHistory();
    }
}
