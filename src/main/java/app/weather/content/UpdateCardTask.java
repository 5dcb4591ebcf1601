package app.weather.content;

/**
 * Posted only after LoadWeatherTask found lifecycleHelper and cityInfo set. Neither is checked
 * again here.
 */
public class UpdateCardTask implements Runnable {
        public final LoadWeatherTask loadTask;

        public UpdateCardTask(LoadWeatherTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void run() {
            loadTask.fragment.lifecycleHelper.updateWeather(loadTask.bean, loadTask.cityId, WeatherContentFragment2.getCityInfo3(loadTask.fragment).getCityInfo().getName());
        }
    }
