// Turns the weather server's codes and values (sky codes, wind, pressure, warnings, life indices) into texts, icons, backgrounds and animations.
package org.brilaria.leblanc.weather.core.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

import PQ6.q6pppQPp6.QP.QP.QP.q6pppQPp6.Q6.QP_2;

import org.brilaria.leblanc.weather.R;

/**
 * Every method is static and only headerHeight is shared state. getBackgroundType classifies sky
 * codes, and the icon, animation and colour helpers all switch on its result.
 */
public class WeatherUtil {
    /** Height of the weather page header, measured once by the first page laid out. */
    public static int headerHeight;

    /**
     * The BG_* values double as indexes into BG_COLORS, so they must stay 0-5 and match that
     * array's six entries in order.
     */
    public static final int BG_SUNNY = 0;
    public static final int BG_NIGHT = 1;
    public static final int BG_CLOUDY = 2;
    public static final int BG_RAIN = 3;
    public static final int BG_SNOW = 4;
    public static final int BG_HAZE = 5;
    private static final int[] BG_COLORS = {0xFF4A90E2, 0xFF2C3E66, 0xFF7F8FA6, 0xFF5B6F8A, 0xFF9DB3CC, 0xFF9A9080};

    /**
     * WEATHER_CODES and WEATHER_TEXTS are parallel arrays: a code's text sits at the same index,
     * so both must keep the same length and order.
     */
    public static final String[] WEATHER_CODES = {"CLEAR_DAY", "CLEAR_NIGHT", "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT",
            "CLOUDY", "LIGHT_HAZE", "LIGHT_HAZE_NIGHT", "MODERATE_HAZE", "HEAVY_HAZE", "LIGHT_RAIN", "MODERATE_RAIN",
            "HEAVY_RAIN", "STORM_RAIN", "FOG", "FOG_NIGHT", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "STORM_SNOW",
            "DUST", "SAND", "WIND"};
    private static final String[] WEATHER_TEXTS = {"晴", "晴", "多云", "多云", "阴", "轻度雾霾", "轻度雾霾", "中度雾霾", "重度雾霾",
            "小雨", "中雨", "大雨", "暴雨", "雾", "雾", "小雪", "中雪", "大雪", "暴雪", "浮尘", "沙尘", "大风"};

    /**
     * The search is linear with equals called on the table entry, so a null or unknown code gives
     * -1.
     */
    public static int indexOfCode(String code) {
        for (int i = 0; i < WEATHER_CODES.length; i++) {
            if (WEATHER_CODES[i].equals(code)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null or unknown code gives "" instead of indexing with -1.
     */
    public static String changeCodeForHour(String code) {
        int index = indexOfCode(code);
        return index < 0 ? "" : WEATHER_TEXTS[index];
    }

    /**
     * Night is passed as false, so only codes ending in _NIGHT get the night icon: "CLEAR_NIGHT"
     * gives night and "CLEAR_DAY" gives sunny at any hour.
     */
    public static int getWeatherIconToHour(String code) {
        switch (getBackgroundType(code, false)) {
            case BG_NIGHT:
                return R.drawable.leblanc_weather_ic_hour_night;
            case BG_CLOUDY:
                return R.drawable.leblanc_weather_ic_hour_cloudy;
            case BG_RAIN:
                return R.drawable.leblanc_weather_ic_hour_rain;
            case BG_SNOW:
                return R.drawable.leblanc_weather_ic_hour_snow;
            case BG_HAZE:
                return R.drawable.leblanc_weather_ic_hour_haze;
            default:
                return R.drawable.leblanc_weather_ic_hour_sunny;
        }
    }

    /** The background kind of a sky code; clear and partly cloudy skies count as night after sunset. */
    public static int getBackgroundType(String code, boolean night) {
        if (code == null) {
            code = "";
        }
        // This check comes first, so "CLEAR_NIGHT" and "PARTLY_CLOUDY_NIGHT" count as night, while
        // "LIGHT_HAZE_NIGHT" and "FOG_NIGHT" fall through to the haze check.
        if (code.endsWith("_NIGHT") && !code.contains("HAZE") && !code.startsWith("FOG")) {
            return BG_NIGHT;
        }
        if (code.contains("RAIN")) {
            return BG_RAIN;
        }
        if (code.contains("SNOW")) {
            return BG_SNOW;
        }
        // Codes such as "MODERATE_HAZE", "FOG" and "DUST" land here, after rain and snow have been
        // tested.
        if (code.contains("HAZE") || code.startsWith("FOG") || code.equals("DUST") || code.equals("SAND")) {
            return BG_HAZE;
        }
        if (code.equals("CLOUDY") || code.equals("WIND")) {
            return BG_CLOUDY;
        }
        // Only when night is true do the clear and partly cloudy day codes turn to night. "CLOUDY"
        // and "WIND" were already taken above, so they stay cloudy after dark.
        if (night && (code.equals("CLEAR_DAY") || code.equals("PARTLY_CLOUDY_DAY"))) {
            return BG_NIGHT;
        }
        // Whatever is left, including "CLEAR_DAY", unknown codes and null (already turned into
        // ""), is sunny; "PARTLY_CLOUDY_DAY" by day is the exception and counts as cloudy.
        return code.equals("PARTLY_CLOUDY_DAY") ? BG_CLOUDY : BG_SUNNY;
    }

    public static int getDefaultWeatherBackground() {
        return BG_SUNNY;
    }

    public static int getDefaultWeatherBackgroundColor() {
        return BG_COLORS[BG_SUNNY];
    }

    public static int convertWeatherBackground(String sunrise, String sunset, String code) {
        return getBackgroundType(code, isNight(sunrise, sunset));
    }

    public static int convertWeatherBackgroundColor(String sunrise, String sunset, String code) {
        // getBackgroundType returns only 0-5, so indexing BG_COLORS with its result stays in
        // range.
        return BG_COLORS[convertWeatherBackground(sunrise, sunset, code)];
    }

    /** True when the current time is before sunrise or after sunset ("HH:mm"); unknown times count as day. */
    public static boolean isNight(String sunrise, String sunset) {
        int rise = toMinutes(sunrise);
        int set = toMinutes(sunset);
        // For example, rise "06:10" = 370 and set "18:45" = 1125: at 20:00 (1200) it is night, and
        // at 12:00 (720) it is day.
        if (rise < 0 || set < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // The sunset minute itself counts as night and the sunrise minute as day.
        return minutes < rise || minutes >= set;
    }

    public static int toMinutes(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        // Only hours and minutes are read: "7" gives 420 and "06:30:15" gives 390.
        String[] parts = time.trim().split(":");
        try {
            // Values are not range-checked, so "25:00" gives 1500.
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The weather animation for a sky code, or null when the sky has none. */
    public static QP_2 convertNewWeatherAnimation(String code) {
        // Night is passed as false here too, so the animation depends on the code alone. Clear,
        // cloudy and night skies get null.
        switch (getBackgroundType(code, false)) {
            case BG_RAIN:
                return new QP_2("rain");
            case BG_SNOW:
                return new QP_2("snow");
            case BG_HAZE:
                return new QP_2("fog");
            default:
                return null;
        }
    }

    public static String hourTransfer(int hour) {
        // Locale.US keeps the digits ASCII in every locale; 7 gives "07:00". The hour is not
        // wrapped, so 24 gives "24:00".
        return String.format(Locale.US, "%02d:00", hour);
    }

    /** Wind force on the Beaufort scale from a speed in km/h, with the unit ("3级") or as the bare number ("3"). */
    public static String getWindSpeed(Context context, float speed, boolean withUnit) {
        // These are the lower bounds of levels 1-12: a speed below 1 is level 0, and 118 or more
        // is level 12. For example, 25 passes 1, 6, 12 and 20, stops at 29, and gives level 4.
        float[] limits = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
        int level = 0;
        while (level < limits.length && speed >= limits[level]) {
            level++;
        }
        return withUnit ? context.getString(R.string.leblanc_weather_wind_level, level) : String.valueOf(level);
    }

    /** Wind direction name for a direction in degrees (0 = north, clockwise). */
    public static String getWindDirect(Context context, float direction) {
        String[] names = context.getResources().getStringArray(R.array.leblanc_weather_wind_direct);
        // Java's % keeps the sign, so negative angles are shifted into 0-360 first, then rounded
        // to the nearest 45° step. With an eight-name array, 350° → 7.78 → 8 wraps to 0, and 100°
        // → 2.22 → 2. The final modulo keeps the index inside the array.
        int index = Math.round(((direction % 360) + 360) % 360 / 45f) % names.length;
        return names[index];
    }

    /** Pressure in Pa shown in hPa. */
    public static String getWeatherPressure(float pressure) {
        // Math.round rounds halves up, so 101350 → 1013.5 → "1014hPa".
        return Math.round(pressure / 100f) + "hPa";
    }

    /**
     * Levels 0, 1 and 2 give blue, yellow and orange; any other value, negatives included, gives
     * red.
     */
    public static int getWeatherWarnBg(int level) {
        switch (level) {
            case 0:
                return R.color.leblanc_weather_warn_blue;
            case 1:
                return R.color.leblanc_weather_warn_yellow;
            case 2:
                return R.color.leblanc_weather_warn_orange;
            default:
                return R.color.leblanc_weather_warn_red;
        }
    }

    /**
     * The type is ignored, so every warning type gets the same icon.
     */
    public static int getWeatherWarningIcon(int type) {
        return R.drawable.leblanc_weather_ic_warning;
    }

    public static String getWeatherWarn(Context context, int type) {
        // type is a zero-based index into the warning-type array, which is why WeatherWarnActivity
        // subtracts 1 from the two-digit code.
        return pick(context, R.array.leblanc_weather_warn_type, type);
    }

    public static String getWeatherAqiUltraviolet(Context context, int index) {
        return pick(context, R.array.leblanc_weather_life_ultraviolet, index);
    }

    public static String getWeatherAqiCarWash(Context context, int index) {
        return pick(context, R.array.leblanc_weather_life_car_wash, index);
    }

    public static String getWeatherAqiInfluenza(Context context, int index) {
        return pick(context, R.array.leblanc_weather_life_influenza, index);
    }

    public static String getWeatherAqiDressed(Context context, int index) {
        return pick(context, R.array.leblanc_weather_life_dressed, index);
    }

    /** The array's entry at index, or "--" outside it. */
    public static String pick(Context context, int arrayRes, int index) {
        String[] texts = context.getResources().getStringArray(arrayRes);
        // Out-of-range indexes, negatives included, give "--" instead of throwing. The array is
        // loaded from resources on every call.
        return index >= 0 && index < texts.length ? texts[index] : "--";
    }
}
