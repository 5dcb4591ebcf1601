/*
 * Immutable value that holds two Android string resource ids, which ItemAdapter shows as the two
 * texts of one row. Equality and hashing depend only on the two ids, so any two pairs with the
 * same ids are interchangeable as keys or list entries.
 */
package app.permission.ui;

import app.startup.init.StringCipher;

public final class TextPair {

    public final int first;
    public final int second;

    public TextPair(int first2, int second2) {
        this.first = first2;
        this.second = second2;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextPair)) {
            return false;
        }
        TextPair that = (TextPair) other;
        if (this.first == that.first && this.second == that.second) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the ids as 31 * first + second; for example, first = 2 and second = 3 give 62 +
        // 3 = 65.
        return (Integer.hashCode(this.first) * 31) + Integer.hashCode(this.second);
    }

    @Override
    public String toString() {
        return StringCipher.setExtraData("") + this.first + StringCipher.setExtraData("") + this.second + ")";
    }
}
