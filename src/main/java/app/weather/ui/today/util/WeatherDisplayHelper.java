/*
 * Turns hour strings and AQI values into display text, text sizes, alphas and colors. The hour
 * helpers take the part before the first colon and parse it as an integer. When that part is empty
 * or not numeric, they fall back to the input text or -1. The AQI helpers share the breakpoints
 * 50, 100, 150, 200 and 300, each bound inclusive, with anything above 300 in a last band.
 */
package app.weather.ui.today.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import org.brilaria.leblanc.weather.R;

/**
 * Small parsing and styling helpers for hour labels and AQI display.
 */
public class WeatherDisplayHelper {
    /**
     * "07:30" gives "7点" because parsing drops the leading zero, while "noon" fails to parse and
     * is returned unchanged. A null hourText throws NullPointerException.
     */
    public static String formatHourLabel(String hourText) {
        String[] segments = hourText.split(":");
        String hour = (segments != null && segments.length > 0) ? segments[0] : null;
        if (!TextUtils.isEmpty(hour)) {
            try {
                return Integer.parseInt(hour) + "点";
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return hourText;
    }

    /**
     * "23:00" gives 23. -1 marks an unparsable hour, so callers must check for it before using the
     * result.
     */
    public static int parseHour(String hourText) {
        String[] segments = hourText.split(":");
        String hour = (segments != null && segments.length > 0) ? segments[0] : null;
        if (!TextUtils.isEmpty(hour)) {
            try {
                return Integer.parseInt(hour);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static String getAqiLevelText(int aqi) {
        if (aqi <= 50) return "优";
        if (aqi <= 100) return "良";
        if (aqi <= 150) return "轻度";
        if (aqi <= 200) return "中度";
        if (aqi <= 300) return "重度";
        return "严重";
    }

    /**
     * Each band adds 4: aqi 120 falls in the third band and gets 28. Negative values land in the
     * first band.
     */
    public static int getAqiTextSize(int aqi) {
        if (aqi <= 50) return 20;
        if (aqi <= 100) return 24;
        if (aqi <= 150) return 28;
        if (aqi <= 200) return 32;
        if (aqi <= 300) return 36;
        return 40;
    }

    /**
     * Takes a band level, not a raw AQI. Levels 0 and 1 share 0.2, each later level adds 0.1, and
     * any level above 5 or below 0 gets 0.7.
     */
    public static float getAqiAlpha(int level) {
        switch (level) {
            case 0:
            case 1:
                return 0.2f;
            case 2:
                return 0.3f;
            case 3:
                return 0.4f;
            case 4:
                return 0.5f;
            case 5:
                return 0.6f;
            default:
                return 0.7f;
        }
    }

    /**
     * The bounds match getAqiLevelText, so badge color and label agree; aqi 101 is above 100 and
     * takes the mild color.
     */
    public static int getAqiColor(Context context, int aqi) {
        Resources resources = context.getResources();
        if (aqi <= 50) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_excellent);
        }
        if (aqi <= 100) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_good);
        }
        if (aqi <= 150) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_mild);
        }
        if (aqi <= 200) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_medium);
        }
        if (aqi <= 300) {
            return resources.getColor(R.color.leblanc_weather_weather_content_aqi_serious);
        }
        return resources.getColor(R.color.leblanc_weather_weather_content_aqi_strictness);
    }
}
