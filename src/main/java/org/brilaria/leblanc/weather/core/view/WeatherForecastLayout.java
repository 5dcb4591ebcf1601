// The 24-hour forecast of the weather page: the hourly curve (WeatherHourView), scrolled sideways.
package org.brilaria.leblanc.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.List;

import org.brilaria.leblanc.weather.core.bean.weather.Hour24WthBean;
import org.brilaria.leblanc.weather.core.view.hour.WeatherHourView;

public class WeatherForecastLayout extends HorizontalScrollView {
    public final WeatherHourView hourView;

    public WeatherForecastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourView = new WeatherHourView(context, null);
        addView(hourView);
    }

    /** Day hours for the curve's icons: 6:00 to 18:00. */
    public void setHour24WthBean(List<Hour24WthBean> hours) {
        hourView.setData(hours, "06:00", "18:00");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateScrollInfo(getScrollX());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateScrollInfo(l);
    }

    /** The hour view divides by the scroll range, so it is at least 1. */
    public final void updateScrollInfo(int scrollX) {
        hourView.setScrollInfo(scrollX, Math.max(1, hourView.getWidth() - getWidth()));
    }
}
