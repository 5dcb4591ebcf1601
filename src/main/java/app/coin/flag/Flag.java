/*
 * Immutable wrapper around one boolean, compared and hashed only on enabled, so two Flags with the
 * same value count as equal in hashed collections.
 */
package app.coin.flag;

import app.startup.init.StringCipher;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Flag)) {
            return false;
        }
        Flag that = (Flag) other;
        if (enabled != that.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
        int result = enabled ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        // The prefix comes from StringCipher, followed by the value and a closing parenthesis.
        return StringCipher.setExtraData("") + enabled + ")";
    }
}
