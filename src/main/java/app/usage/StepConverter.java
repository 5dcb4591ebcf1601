/*
 * Converts a step count into kilometers, calories and a duration, using 0.6 m per step. The
 * duration is derived from that distance, and TimeParts holds it as immutable hours, minutes and
 * seconds compared by all three fields.
 */
package app.usage;

import app.startup.init.StringCipher;

public final class StepConverter {

    public static final StepConverter INSTANCE = new StepConverter();

    private final float AVERAGE_STRIDE_LENGTH = 0.6f;

    private final float CALORIES_PER_KM = 1.036f;

    public final float stepsToKilometers(int steps) {
        // Example: 1,000 steps × 0.6 = 600 m, and dividing by 1000 gives 0.6 km.
        return (steps * AVERAGE_STRIDE_LENGTH) / 1000.0f;
    }

    public final float stepsToCalories(int steps) {
        // This equals kilometers × 60 × 1.036: 1,000 steps give 0.6 × 60 × 1.036 ≈ 37.3.
        return (steps * AVERAGE_STRIDE_LENGTH * 60 * CALORIES_PER_KM) / 1000.0f;
    }

    public final TimeParts stepsToDuration(int steps) {
        // Float rounding can leave a tiny fraction here, which the int casts below drop.
        float distanceInMeters = stepsToKilometers(steps) * 1000;

        // One meter is counted as one second.
        int hours = (int) (distanceInMeters / 3600);
        // Example: 10,000 steps give 6,000 m, so hours 6000 / 3600 → 1, minutes 100 % 60 = 40 and
        // seconds 6000 % 60 = 0, that is 1:40:00.
        int minutes = (int) (distanceInMeters / 60 % 60);
        int seconds = (int) (distanceInMeters % 60);

        return new TimeParts(hours, minutes, seconds);
    }

    public static final class TimeParts {
        public final int hours;
        public final int minutes;
        public final int seconds;

        public TimeParts(int hours, int minutes, int seconds) {
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        @Override
        public String toString() {
            return StringCipher.setExtraData("") + hours + StringCipher.setExtraData("") + minutes + StringCipher.setExtraData("") + seconds + ")";
        }

        public final int getHours() {
            return hours;
        }

        public final int getMinutes() {
            return minutes;
        }

        public final int getSeconds() {
            return seconds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TimeParts)) return false;
            TimeParts timeParts = (TimeParts) other;
            if (hours != timeParts.hours) return false;
            if (minutes != timeParts.minutes) return false;
            return seconds == timeParts.seconds;
        }

        @Override
        public int hashCode() {
            // Combines the three fields with the usual 31 multiplier, matching equals, so equal
            // values hash alike.
            int result = Integer.hashCode(hours);
            result = 31 * result + Integer.hashCode(minutes);
            result = 31 * result + Integer.hashCode(seconds);
            return result;
        }
    }
}
