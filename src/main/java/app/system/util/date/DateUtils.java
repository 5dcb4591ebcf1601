/*
 * Converts between epoch milliseconds and date text, and tests whether a moment falls on the
 * current local day. Formatting and parsing go through SimpleDateFormat objects cached per thread
 * and per pattern, so repeated calls with one pattern reuse one object on each thread. The parse
 * that takes no pattern uses a fixed default pattern from the same cache.
 */
package app.system.util.date;

import app.startup.init.StringCipher;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DateUtils {

    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own map and its own instances
     * instead of sharing them.
     */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    // Results are discarded
    static {
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
    }

    public static long parseDefaultMillis(String dateStr) {
        return parseMillis(dateStr, getDefaultFormat());
    }

    @SuppressLint({"SimpleDateFormat"})
    public static SimpleDateFormat getCachedFormat(String pattern) {
        Map<String, SimpleDateFormat> map = formatCache.get();
        SimpleDateFormat format = map.get(pattern);
        // The first use of a pattern on a thread builds and stores the format. A pattern the
        // constructor rejects throws and leaves the map unchanged.
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            map.put(pattern, format);
        }
        return format;
    }

    public static String formatMillis(long millis, @NonNull String pattern) {
        return formatMillis(millis, getCachedFormat(pattern));
    }

    // Returns -1 when the text cannot be parsed
    public static long parseMillis(String dateStr, @NonNull DateFormat format) {
        try {
            // Only ParseException is caught, and its stack trace is printed before returning.
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public static String formatMillis(long millis, @NonNull DateFormat format) {
        return format.format(new Date(millis));
    }

    public static SimpleDateFormat getDefaultFormat() {
        return getCachedFormat(StringCipher.setExtraData(""));
    }

    public static boolean isToday(long millis) {
        long todayStartMillis = getTodayStartMillis();
        // The range is half-open: with a start S, S plus 86399999 counts as today and S plus
        // 86400000 does not.
        return millis >= todayStartMillis && millis < 86400000 + todayStartMillis;
    }

    public static long getTodayStartMillis() {
        // Uses the current time in the default time zone, so the result is local midnight of
        // today.
        Calendar instance = Calendar.getInstance();
        // Clears hour of day, second, minute and millisecond
        instance.set(11, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }
}
