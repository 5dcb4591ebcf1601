/*
 * Immutable value built by RewardCalculator.collectRecords from one task's status: time, double
 * flag, start hour, wait seconds and task name. equals and hashCode cover all five fields, so two
 * records are equal only when every field matches. collectRecords orders records by whether
 * waitSeconds is negative.
 */
package app.coin.withdraw;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

public final class WithdrawRecord {
    public final long time;
    public final boolean doubleFlag;
    public final String startHour;
    /**
     * collectRecords places records with a negative value after those with a value of zero or
     * more, keeping the relative order within each group.
     */
    public final int waitSeconds;
    public final String taskName;

    public WithdrawRecord(long time, boolean doubleFlag, String startHour, int waitSeconds, String taskName) {
        super();
        // Both string fields must be non-null, and Intrinsics throws before any field is assigned,
        // so a record never holds a null string.
        Intrinsics.checkNotNullParameter(startHour, StringCipher.setExtraData(""));
        Intrinsics.checkNotNullParameter(taskName, StringCipher.setExtraData(""));
        this.time = time;
        this.doubleFlag = doubleFlag;
        this.startHour = startHour;
        this.waitSeconds = waitSeconds;
        this.taskName = taskName;
    }

    public final String getStartHour() {
        return startHour;
    }

    public final long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithdrawRecord)) {
            return false;
        }
        WithdrawRecord that = (WithdrawRecord) other;
        if (time != that.time) {
            return false;
        }
        if (doubleFlag != that.doubleFlag) {
            return false;
        }
        if (!Intrinsics.areEqual(startHour, that.startHour)) {
            return false;
        }
        if (waitSeconds != that.waitSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(taskName, that.taskName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination over all five fields in the same order equals checks
        // them, with the boolean adding 1 or 0.
        int result = Long.hashCode(time);
        result = result * 31 + (doubleFlag ? 1 : 0);
        result = result * 31 + startHour.hashCode();
        result = result * 31 + Integer.hashCode(waitSeconds);
        result = result * 31 + taskName.hashCode();
        return result;
    }

    public final boolean isDoubleFlag() {
        return doubleFlag;
    }

    public final String getTaskName() {
        return taskName;
    }

    public final int getWaitSeconds() {
        return waitSeconds;
    }

    @Override
    public String toString() {
        // The labels before each field come from StringCipher, and the text ends with ")".
        return StringCipher.setExtraData("") + time + StringCipher.setExtraData("") + doubleFlag + StringCipher.setExtraData("") + startHour + StringCipher.setExtraData("") + waitSeconds + StringCipher.setExtraData("") + taskName + ")";
    }
}
