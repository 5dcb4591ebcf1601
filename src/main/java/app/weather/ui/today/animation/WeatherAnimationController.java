/*
 * Drives a weather animation view through show, start, pause and stop, with two flags deciding
 * which calls reach the view. showWeather converts the current weather code into animation data
 * and restarts the view. start, pause and stop then check that the view exists, whether it is
 * running, and the two flags. animating records that valid animation data is bound. started
 * records that playback has begun and blocks a second start until pause clears it.
 */
package app.weather.ui.today.animation;

import android.view.View;

import com.apus.animation.weather.effect.view.AnimatableView;

import app.weather.sdk.core.ui.controller.AnimationController;
import PQ6.q6pppQPp6.QP.QP.QP.q6pppQPp6.Q6.QP_2;

import org.brilaria.leblanc.weather.core.bean.weather.WeatherResultBean;
import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

/**
 * Controls the start/stop lifecycle for the weather animation surface.
 */
public class WeatherAnimationController implements AnimationController {
    public AnimatableView animationView;
    public QP_2 animationData;
    public boolean animating = false;
    public boolean started = false;

    public WeatherAnimationController(View view) {
    }

    /**
     * Binds a weather result to the animation surface and refreshes the animation state immediately.
     */
    @Override
    public void showWeather(WeatherResultBean resultBean) {
        // A missing result, weather or current block leaves the code empty, and the empty code is
        // still passed to the converter.
        String weatherCode = "";
        if (resultBean != null && resultBean.getWeather() != null
                && resultBean.getWeather().getCurrent() != null) {
            weatherCode = resultBean.getWeather().getCurrent().getCode();
        }
        animationData = WeatherUtil.convertNewWeatherAnimation(weatherCode);

        // When no animation maps to the code, stop() runs first, since stop only touches a running
        // view; animating is then cleared even if the view was idle.
        if (animationData == null) {
            stop();
            animating = false;
            return;
        }

        if (animationView != null) {
            animationView.QP();
            animationView.QP(animationData);
            animationView.start();
            animating = true;
            started = true;
        }
    }

    @Override
    public void start() {
        // Resuming needs bound data and started cleared. pause clears started but stop does not,
        // so after stop only showWeather restarts playback.
        if (animationView == null || animationView.isRunning() || !animating || started) {
            return;
        }
        started = true;
        animationView.start();
    }

    @Override
    public void pause() {
        if (animationView == null || !animationView.isRunning() || !animating) {
            return;
        }
        started = false;
        animationView.stop();
    }

    @Override
    public void stop() {
        if (animationView == null || !animationView.isRunning()) {
            return;
        }
        animating = false;
        animationView.stop();
        animationView.QP();
    }
}
