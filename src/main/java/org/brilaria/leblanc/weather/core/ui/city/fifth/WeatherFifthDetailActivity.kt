/*
 * Hosts a WeatherFifthFragment built from the intent's WeatherCityInfo, over a translucent status
 * bar.
 */
package org.brilaria.leblanc.weather.core.ui.city.fifth

import commonlib.util.view.statusbar.StatusBarUtil
import weatherlib.module.core.ui.page.fifth.WeatherFifthFragment
import app.ui.base.BaseActivity
import android.os.Bundle
import org.brilaria.leblanc.weather.R
import org.brilaria.leblanc.weather.core.bean.WeatherCityInfo

class WeatherFifthDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.leblanc_weather_activity_weather_fifth_detail)
        StatusBarUtil.setTranslucent(this)
        // The extra must sit under the key "WeatherFifthFragment"; if it is absent or of another
        // type, the cast throws.
        val cityInfo =
            intent.getSerializableExtra("WeatherFifthFragment") as WeatherCityInfo
        // Needs the layout set above, which supplies R.id.container.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            WeatherFifthFragment.newInstance(cityInfo)
        ).commit()
    }
}
