/*
 * Immutable pair of a non-null label and a count, equal only when both the label and the count
 * match. hashCode combines the two in the same order that equals checks them.
 */
package app.coin.flag;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

public final class NamedCount {
    public final String label;
    public final int count;

    public NamedCount(String label, int count) {
        super();
        // A null label is rejected here, before any field is set, so hashCode can call
        // label.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(label, StringCipher.setExtraData(""));
        this.label = label;
        this.count = count;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedCount)) {
            return false;
        }
        NamedCount that = (NamedCount) other;
        if (!Intrinsics.areEqual(label, that.label)) {
            return false;
        }
        if (count != that.count) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = label.hashCode();
        // Uses the usual 31-multiplier combination; for example, a count of 3 gives
        // label.hashCode() * 31 + 3.
        result = result * 31 + Integer.hashCode(count);
        return result;
    }

    @Override
    public String toString() {
        // The prefix and the separator between label and count both come from StringCipher, and
        // the text ends with ")".
        return StringCipher.setExtraData("") + label + StringCipher.setExtraData("") + count + ")";
    }
}
