// The weather module's own screen: hosts the weather page and shows or hides its main menu.
package org.brilaria.leblanc.weather.core.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.weather.content.WeatherReportFragment;

import org.brilaria.leblanc.weather.R;

public class WeatherMainActivity extends AppCompatActivity {
    /**
     * The field is static and set on every onCreate, so it holds the start of the most recently
     * created instance. It is recorded before super.onCreate, so the time also covers state
     * restoring.
     */
    public static long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leblanc_weather_activity_weather_main);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would discard that restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new WeatherReportFragment()).commit();
        }
    }

    /**
     * It does nothing when the layout has no view with this id. GONE also removes the menu's space
     * from the layout.
     */
    public void setMenuVisible(boolean visible) {
        View menu = findViewById(R.id.weather_main_menu);
        if (menu != null) {
            menu.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
