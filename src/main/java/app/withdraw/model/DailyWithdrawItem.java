/*
 * Immutable value object for one daily withdraw tier: a non-null description, a level id, a level
 * and a configured flag. Equality, hashing and the text form are all built from these four fields.
 */
package app.withdraw.model;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

public final class DailyWithdrawItem {
    public final boolean configured;
    public final String description;
    public final int level;
    public final int levelId;

    public DailyWithdrawItem(String description, int levelId, int level, boolean configured) {
        Intrinsics.checkNotNullParameter(description, StringCipher.setExtraData(""));
        this.description = description;
        this.levelId = levelId;
        this.level = level;
        this.configured = configured;
    }

    public final int getLevelId() {
        return this.levelId;
    }

    public final int getLevel() {
        return this.level;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DailyWithdrawItem)) {
            return false;
        }
        DailyWithdrawItem dailyWithdrawItem = (DailyWithdrawItem) obj;
        // Items are equal only when all four fields match.
        if (!Intrinsics.areEqual(this.description, dailyWithdrawItem.description) || this.levelId != dailyWithdrawItem.levelId || this.level != dailyWithdrawItem.level || this.configured != dailyWithdrawItem.configured) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For a description hash h,
        // levelId 2, level 5 and configured true, the result is ((h*31+2)*31+5)*31+1.
        int hash = ((((this.description.hashCode() * 31) + Integer.hashCode(this.levelId)) * 31) + Integer.hashCode(this.level)) * 31;
        // The boolean adds 1 or 0, and the branch below leaves that value unchanged.
        int i = this.configured ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hash + i;
    }

    public final boolean isConfigured() {
        return this.configured;
    }

    @Override
    public String toString() {
        // Joins fixed text pieces with the four field values in constructor order and closes with
        // a parenthesis.
        return StringCipher.setExtraData("") + this.description + StringCipher.setExtraData("") + this.levelId + StringCipher.setExtraData("") + this.level + StringCipher.setExtraData("") + this.configured + ')';
    }
}
