/*
 * Main-thread step posted by LoadWeatherTask: it hands the loaded weather, the city id and the
 * city name to the fragment's card adapter, and does nothing once the adapter or city info is
 * gone.
 */
package app.weather.content;

public class UpdateAdapterTask implements Runnable {
        public final LoadWeatherTask loadTask;

        public UpdateAdapterTask(LoadWeatherTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void run() {
            if (loadTask.fragment.adapter != null && WeatherContentFragment2.getCityInfo3(loadTask.fragment) != null) {
                loadTask.fragment.adapter.updateWeather(loadTask.bean, loadTask.cityId, WeatherContentFragment2.getCityInfo3(loadTask.fragment).getCityInfo().getName());
            }
        }
    }
