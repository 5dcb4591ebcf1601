/*
 * Holds the text and layout slots for one hourly cell. The constructor stores the description and
 * weather code and converts the hour value into hourText. It then derives hourLabel from hourText,
 * so both stay consistent. The point and rect fields are left null by the constructor.
 */
package app.weather.ui.today.util;

import android.graphics.Point;
import android.graphics.Rect;

import org.brilaria.leblanc.weather.core.utils.WeatherUtil;

/**
 * Mutable layout model for a single rendered hourly cell.
 */
public class HourlyItem {
    public String hourLabel;
    public String timeLabel;
    public String hourText;
    public String description;
    public int weatherCode;
    public Point offset;
    public Rect iconBounds;
    public Rect textBounds;
    public int spacing;
    public int level;

    public HourlyItem(String numericCode, int weatherType, int hourValue) {
        this.description = numericCode;
        this.weatherCode = weatherType;
        this.hourText = WeatherUtil.hourTransfer(hourValue);
        this.hourLabel = WeatherDisplayHelper.formatHourLabel(this.hourText);
    }
}
