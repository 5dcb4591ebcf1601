package app.weather.content;

/**
 * Posted only after LoadWeatherTask found lifecycleHelper and cityInfo set. Both are checked
 * again here, since either may be cleared before this runs.
 */
public class UpdateCardTask implements Runnable {
        public final LoadWeatherTask loadTask;

        public UpdateCardTask(LoadWeatherTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void run() {
            if (loadTask.fragment.lifecycleHelper == null
                    || WeatherContentFragment2.getCityInfo3(loadTask.fragment) == null
                    || WeatherContentFragment2.getCityInfo3(loadTask.fragment).getCityInfo() == null) {
                return;
            }
            loadTask.fragment.lifecycleHelper.updateWeather(loadTask.bean, loadTask.cityId, WeatherContentFragment2.getCityInfo3(loadTask.fragment).getCityInfo().getName());
        }
    }
