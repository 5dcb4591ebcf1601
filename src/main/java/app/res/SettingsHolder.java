/*
 * Persists one boolean flag through the static accessor, which delegates to MmkvStore.accessor.
 * setFlag writes and getFlag reads the same key, and getFlag returns false when nothing has been
 * stored.
 */
package app.res;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;

/**
 * A boolean flag stored under a fixed key.
 */
public final class SettingsHolder {

    public SettingsHolder() {
    }

    public static final SettingsAccessor accessor = new SettingsAccessor(null);

    public static final class SettingsAccessor {

        public SettingsAccessor() {}

        /**
         * The marker argument is unused; this constructor only delegates to the no-argument one.
         */
        public SettingsAccessor(DefaultConstructorMarker marker) {
            this();
        }

        public final void setFlag(boolean value) {
            MmkvStore.accessor.putBoolean(StringCipher.setExtraData(""), value);
        }

        public final boolean getFlag() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

    }
}
