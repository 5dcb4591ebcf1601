/*
 * Keeps three persisted use counters, each tied to a one-hour window, plus the last recorded hour
 * and day of year, in the store behind MmkvStore.accessor. Incrementing one counter stamps the
 * start of a different window: primary starts secondary, secondary starts tertiary, and tertiary
 * starts primary. Each increment also records the day of year. The dialogs check a counter's limit
 * and its linked window to decide whether a use may be recorded. Nothing in this class lowers a
 * count.
 */
package app.usage;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;

import java.util.Calendar;

public final class UsageLimiter {
    /**
     * Every getter and setter here reads or writes through these constants, so changing one leaves
     * data saved under the old key unread.
     */
    public static final String primaryStartKey = StringCipher.setExtraData("");
    public static final String primaryCountKey = StringCipher.setExtraData("");
    public static final String secondaryStartKey = StringCipher.setExtraData("");
    public static final String secondaryCountKey = StringCipher.setExtraData("");
    public static final String tertiaryStartKey = StringCipher.setExtraData("");
    public static final String tertiaryCountKey = StringCipher.setExtraData("");
    public static final String dayOfYearKey = StringCipher.setExtraData("");
    public static final String hourOfDayKey = StringCipher.setExtraData("");

    public static final UsageLimiter INSTANCE = new UsageLimiter();

    public final long getPrimaryStart() {
        return MmkvStore.accessor.getLong(primaryStartKey, 0L);
    }

    public final void recordPrimaryStart() {
        MmkvStore.accessor.putLong(primaryStartKey, System.currentTimeMillis());
    }

    public final long getSecondaryStart() {
        return MmkvStore.accessor.getLong(secondaryStartKey, 0L);
    }

    public final void recordSecondaryStart() {
        MmkvStore.accessor.putLong(secondaryStartKey, System.currentTimeMillis());
    }

    public final long getTertiaryStart() {
        return MmkvStore.accessor.getLong(tertiaryStartKey, 0L);
    }

    public final void recordTertiaryStart() {
        MmkvStore.accessor.putLong(tertiaryStartKey, System.currentTimeMillis());
    }

    public final boolean isPrimaryWindowExpired() {
        long primaryStart = getPrimaryStart();
        // A start of 0, the default when none was stored, is far more than an hour ago, so a
        // window never started counts as expired. Exactly one hour elapsed still counts as open,
        // since the test is strictly greater.
        return System.currentTimeMillis() - primaryStart > 60 * 60 * 1000;
    }

    public final boolean isSecondaryWindowExpired() {
        long secondaryStart = getSecondaryStart();
        return System.currentTimeMillis() - secondaryStart > 60 * 60 * 1000;
    }

    public final boolean isTertiaryWindowExpired() {
        long tertiaryStart = getTertiaryStart();
        return System.currentTimeMillis() - tertiaryStart > 60 * 60 * 1000;
    }

    public final int getPrimaryCount() {
        return MmkvStore.accessor.getInt(primaryCountKey, 0);
    }

    public final int getSecondaryCount() {
        return MmkvStore.accessor.getInt(secondaryCountKey, 0);
    }

    public final int getTertiaryCount() {
        return MmkvStore.accessor.getInt(tertiaryCountKey, 0);
    }

    /**
     * Besides bumping the count, this stamps now as the secondary start, so
     * isSecondaryWindowExpired stays false for the next hour; CooldownDialog relies on this to
     * allow one primary use per hour.
     */
    public final int incrementPrimaryCount() {
        int newCount = getPrimaryCount() + 1;
        MmkvStore.accessor.putInt(primaryCountKey, newCount);
        recordSecondaryStart();
        recordDayOfYear();
        return newCount;
    }

    /**
     * This is the same pattern shifted by one: the secondary count opens the tertiary window,
     * which CooldownDialogAlt checks.
     */
    public final int incrementSecondaryCount() {
        int newCount = getSecondaryCount() + 1;
        MmkvStore.accessor.putInt(secondaryCountKey, newCount);
        recordTertiaryStart();
        recordDayOfYear();
        return newCount;
    }

    /**
     * The tertiary count opens the primary window, which closes the ring of three.
     */
    public final int incrementTertiaryCount() {
        int newCount = getTertiaryCount() + 1;
        MmkvStore.accessor.putInt(tertiaryCountKey, newCount);
        recordPrimaryStart();
        recordDayOfYear();
        return newCount;
    }

    public final boolean isPrimaryLimitReached() {
        // Limits are inclusive: a count of 3 already counts as reached, so CooldownDialog can
        // record at most three primary uses.
        return getPrimaryCount() >= 3;
    }

    public final boolean isSecondaryLimitReached() {
        return getSecondaryCount() >= 3;
    }

    public final boolean isTertiaryLimitReached() {
        // The tertiary counter is reached at eight instead of three.
        return getTertiaryCount() >= 8;
    }

    public final int getHourOfDay() {
        return MmkvStore.accessor.getInt(hourOfDayKey, 0);
    }

    public final void recordHourOfDay() {
        // Calendar.getInstance uses the device's default time zone, so the stored hour and day
        // follow local time.
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        MmkvStore.accessor.putInt(hourOfDayKey, currentHour);
        recordDayOfYear();
    }

    public final void recordDayOfYear() {
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        MmkvStore.accessor.putInt(dayOfYearKey, currentDay);
    }

    // True when the current and the recorded hour both fall into the same slot: 6-8 or 20-22.
    public final boolean isWithinDailyWindow() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int recordedHour = getHourOfDay();
        // Example: current hour 7 and recorded hour 8 give true; current 7 and recorded 21 give
        // false, since both hours must share one slot.
        boolean withinFirstWindow = (currentHour >= 6 && currentHour < 9) &&
                (recordedHour >= 6 && recordedHour < 9);

        boolean withinSecondWindow = (currentHour >= 20 && currentHour < 23) &&
                (recordedHour >= 20 && recordedHour < 23);

        return withinFirstWindow || withinSecondWindow;
    }
}
