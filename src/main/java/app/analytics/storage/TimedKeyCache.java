package app.analytics.storage;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/* Remembers when a key was marked, so that a later event can carry the time elapsed since (-1 if never marked). */
public final class TimedKeyCache {

    private static final Map<String, Long> marks = new HashMap<>();

    public static synchronized void recordTimestamp(String key) {
        marks.put(key, SystemClock.elapsedRealtime());
    }

    public static synchronized long getElapsed(String key) {
        Long mark = marks.get(key);
        return mark == null ? -1L : SystemClock.elapsedRealtime() - mark;
    }
}
