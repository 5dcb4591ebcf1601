/*
 * Defines typed, range-checked settings for cache durations, integer limits and on/off switches,
 * each read fresh from the current ConfigSource on every call. Each read goes through
 * ConfigHolder.getInstance() and then getConfigSource(), and falls back to the entry's built-in
 * default when either is null. CacheSpec and IntSpec clamp whatever they read into [min, max], and
 * CacheSpec converts its count from its own TimeUnit. The public static fields are shared
 * instances that are built once while the class initializes, in textual order.
 */
package app.cache2;

import app.startup.init.StringCipher;

import java.util.concurrent.TimeUnit;

import core.config.holder.ConfigHolder;

public class CacheConfig {

    /**
     * Boolean switch read through ConfigSource.getInt, where zero means off and any other integer
     * means on.
     */
    public static class FeatureFlag {
        public final String key;
        public final boolean defaultValue;

        public FeatureFlag(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean isEnabled() {
            ConfigHolder holder = ConfigHolder.getInstance();
            if (holder != null) {
                ConfigSource source = holder.getConfigSource();
                if (source != null) {
                    // The default is passed in as 1 or 0, so a source that hands back the given
                    // default yields defaultValue after the != 0 test. A stored 0 turns a
                    // default-true flag off, while 2 or -1 both count as on.
                    return source.getInt(key, defaultValue ? 1 : 0) != 0;
                }
            }
            // Reached when there is no holder or the holder has no source.
            return defaultValue;
        }
    }

    /**
     * Duration setting: a count in unit, bounded by minValue and maxValue. The constructor takes
     * min, max and then the default, which is a different order from the fields.
     */
    public static class CacheSpec {
        public final String key;
        public final long defaultValue;
        public final long minValue;
        public final long maxValue;
        public final TimeUnit unit;

        public CacheSpec(String key, long min, long max, long def, TimeUnit unit) {
            this.key = key;
            this.minValue = min;
            this.maxValue = max;
            this.defaultValue = def;
            this.unit = unit;
        }

        /**
         * The default is clamped as well as any configured value. For weeklyCache (1..336 hours,
         * default 3), a source value of 500 returns 336, 0 returns 1, and no source returns 3.
         * Exceptions thrown by the source, such as a parse failure, reach the caller.
         */
        public final long getValue() {
             ConfigHolder holder = ConfigHolder.getInstance();
             long val = defaultValue;
             if (holder != null) {
                 ConfigSource source = holder.getConfigSource();
                 if (source != null) {
                     val = source.getLong(key, defaultValue);
                 }
             }

             // Clamp
             if (val > maxValue) return maxValue;
             if (val < minValue) return minValue;
             return val;
        }

        /**
         * Converts the clamped count, so weeklyCache at its cap of 336 hours gives 336 × 3,600,000
         * = 1,209,600,000 ms.
         */
        public long getValueMillis() {
            return unit.toMillis(getValue());
        }

        /**
         * TimeUnit.toSeconds truncates, but every unit used in this class is seconds or larger, so
         * nothing is lost. For example, dailyCache's default of 10 minutes gives 600.
         */
        public long getValueSeconds() {
            return unit.toSeconds(getValue());
        }
    }

    /**
     * Unitless integer setting that uses the same read-and-clamp steps as CacheSpec.getValue, with
     * getInt in place of getLong.
     */
    public static class IntSpec {
        public final String key;
        public final int defaultValue;
        public final int minValue;
        public final int maxValue;

        public IntSpec(String key, int min, int max, int def) {
            this.key = key;
            this.minValue = min;
            this.maxValue = max;
            this.defaultValue = def;
        }

        public int getValue() {
             ConfigHolder holder = ConfigHolder.getInstance();
             int val = defaultValue;
             if (holder != null) {
                 ConfigSource source = holder.getConfigSource();
                 if (source != null) {
                     val = source.getInt(key, defaultValue);
                 }
             }

             // Example for hugeEntryLimit (100..1000000, default 10000): a configured 50 becomes
             // 100, and 2000000 becomes 1000000.
             if (val > maxValue) return maxValue;
             if (val < minValue) return minValue;
             return val;
        }
    }

    // Specs that are created but not kept in a field
    static {
        new CacheSpec(StringCipher.setExtraData(""), 0, 30, 1, TimeUnit.MINUTES);

        new IntSpec(StringCipher.setExtraData(""), 1, 10, 2);
    }

    // CacheSpec definitions
    public static CacheSpec weeklyCache = new CacheSpec(StringCipher.setExtraData(""), 1, 336, 3, TimeUnit.HOURS);

    /**
     * Each key comes from StringCipher.setExtraData during class initialization. The remaining
     * arguments are min, max, default and unit, so twoDayCache allows 1 to 48 hours and starts at
     * 1.
     */
    public static CacheSpec twoDayCache = new CacheSpec(StringCipher.setExtraData(""), 1, 48, 1, TimeUnit.HOURS);

    public static CacheSpec dailyCache = new CacheSpec(StringCipher.setExtraData(""), 10, 1440, 10, TimeUnit.MINUTES);

    public static CacheSpec halfHourCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 30, TimeUnit.MINUTES);

    /**
     * A minimum of 0 lets shortCache be configured down to 0 minutes, which getValueMillis returns
     * as 0.
     */
    public static CacheSpec shortCache = new CacheSpec(StringCipher.setExtraData(""), 0, 20, 3, TimeUnit.MINUTES);

    public static CacheSpec thirtyMinCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 30, TimeUnit.MINUTES);

    public static CacheSpec twoHourCache = new CacheSpec(StringCipher.setExtraData(""), 60, 1440, 120, TimeUnit.MINUTES);

    /**
     * Same bounds (60..1440 minutes) and the same 120-minute default as twoHourCache.
     */
    public static CacheSpec hourlyCache = new CacheSpec(StringCipher.setExtraData(""), 60, 1440, 120, TimeUnit.MINUTES);

    /**
     * Seconds-based, so getValueMillis gives 5000 by default and at most 60000.
     */
    public static CacheSpec fiveSecondCache = new CacheSpec(StringCipher.setExtraData(""), 1, 60, 5, TimeUnit.SECONDS);

    public static CacheSpec halfDayCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 120, TimeUnit.MINUTES);

    public static CacheSpec longCache = new CacheSpec(StringCipher.setExtraData(""), 30, 2880, 120, TimeUnit.MINUTES);

    public static CacheSpec refreshHalfHourCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 30, TimeUnit.MINUTES);

    public static CacheSpec refreshDailyCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 60, TimeUnit.MINUTES);

    public static CacheSpec refreshHourCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 60, TimeUnit.MINUTES);

    // IntSpec definitions
    public static IntSpec largeEntryLimit = new IntSpec(StringCipher.setExtraData(""), 0, 100, 20);

    static {
        new CacheSpec(StringCipher.setExtraData(""), 60, 1440, 480, TimeUnit.MINUTES);
    }

    // CacheSpec definitions
    public static CacheSpec halfHourRefreshCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 60, TimeUnit.MINUTES);

    public static CacheSpec halfHourRefreshTwoCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 60, TimeUnit.MINUTES);

    public static CacheSpec thirtyMinRefreshCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 30, TimeUnit.MINUTES);

    /**
     * With a default of 24 hours in a 1..168 range, getValueSeconds returns 86400 by default.
     */
    public static CacheSpec weekCache = new CacheSpec(StringCipher.setExtraData(""), 1, 168, 24, TimeUnit.HOURS);

    /**
     * Allows 1 to 720 hours with a default of 168, so getValueSeconds returns 604800 by default.
     */
    public static CacheSpec monthCache = new CacheSpec(StringCipher.setExtraData(""), 1, 720, 168, TimeUnit.HOURS);

    /**
     * Same 5-second default as fiveSecondCache, but with a floor of 5 and a ceiling of 3600
     * seconds, so a configured 2 is raised to 5.
     */
    public static CacheSpec fiveSecondLongCache = new CacheSpec(StringCipher.setExtraData(""), 5, 3600, 5, TimeUnit.SECONDS);

    public static CacheSpec threeMinCache = new CacheSpec(StringCipher.setExtraData(""), 1, 60, 3, TimeUnit.MINUTES);

    static {
        new IntSpec(StringCipher.setExtraData(""), 1, 100, 3);

        new CacheSpec(StringCipher.setExtraData(""), 10, 60, 30, TimeUnit.MINUTES);
    }

    // CacheSpec definitions
    public static CacheSpec thirtyMinRefreshTwoCache = new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 30, TimeUnit.MINUTES);

    /**
     * Defaults to 3 hours within 1..168, which is the same range as weekDailyRefreshCache but a
     * much shorter starting value.
     */
    public static CacheSpec weekRefreshCache = new CacheSpec(StringCipher.setExtraData(""), 1, 168, 3, TimeUnit.HOURS);

    public static CacheSpec weekDailyRefreshCache = new CacheSpec(StringCipher.setExtraData(""), 1, 168, 24, TimeUnit.HOURS);

    // IntSpec definitions
    public static IntSpec hugeEntryLimit = new IntSpec(StringCipher.setExtraData(""), 100, 1000000, 10000);

    static {
        new IntSpec(StringCipher.setExtraData(""), 0, 1000, 100);

        new IntSpec(StringCipher.setExtraData(""), 0, 1000, 10);

        new IntSpec(StringCipher.setExtraData(""), 0, 1000, 100);

        new IntSpec(StringCipher.setExtraData(""), 0, 1000, 10);

        new CacheSpec(StringCipher.setExtraData(""), 30, 1440, 480, TimeUnit.MINUTES);

        new IntSpec(StringCipher.setExtraData(""), 0, 102400, 1);

        new IntSpec(StringCipher.setExtraData(""), 0, 102400, 1);

        new FeatureFlag(StringCipher.setExtraData(""), true);

        new FeatureFlag(StringCipher.setExtraData(""), true);

        new FeatureFlag(StringCipher.setExtraData(""), true);
    }

    // FeatureFlag definitions
    public static FeatureFlag recordStatsFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    /**
     * Every FeatureFlag field defaults to true, so with no holder or source each isEnabled returns
     * true. Turning one off requires the source to return 0 for its key.
     */
    public static FeatureFlag expireOnAccessFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag weakKeysFlag = new FeatureFlag(StringCipher.setExtraData(""), true);

    static {
        new FeatureFlag(StringCipher.setExtraData(""), true);
    }

    public static FeatureFlag softValuesFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag asyncRefreshFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag writeThroughFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag removalListenerFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag explicitSizeFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag concurrencyFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag debugFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag metricsFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag warmupFlag = new FeatureFlag(StringCipher.setExtraData(""), true);
    public static FeatureFlag evictionFlag = new FeatureFlag(StringCipher.setExtraData(""), true);

    static {
        // Like the other bare constructions in static blocks, this flag is built during class
        // initialization and not stored.
        new FeatureFlag(StringCipher.setExtraData(""), true);
    }

}
