/*
 * Hosts a WeatherAirFragment built from the WeatherCityInfo in the launching intent, under a
 * translucent, light status bar.
 */
package org.brilaria.leblanc.weather.core.ui.air

import commonlib.util.view.statusbar.StatusBarUtil
import weatherlib.module.core.ui.page.air.detail.WeatherAirFragment
import app.ui.base.BaseActivity
import android.os.Bundle
import org.brilaria.leblanc.weather.R
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo

class WeatherAirActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.leblanc_weather_activity_weather_air)

        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightStatusBar(this)

        // The cast throws if the extra under this key is missing or is not a WeatherCityInfo.
        val weatherCityInfo =
            intent.getSerializableExtra("WeatherAirFragment") as WeatherCityInfo

        // Runs after setContentView so that R.id.container exists to receive the fragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            WeatherAirFragment.newInstance(weatherCityInfo)
        ).commit()
    }
}
