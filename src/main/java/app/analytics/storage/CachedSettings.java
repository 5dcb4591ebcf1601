/* When the event counters (EventBatcher) were last reported, kept in the analytics preferences. */
package app.analytics.storage;

public class CachedSettings {

    public static final String KEY_TIMESTAMP = "counters_reported_at";

    public static void setTimestamp(long timestamp) {
        PreferenceStore.putLongApply(KEY_TIMESTAMP, timestamp);
    }
}
