package app.res;

import PPQ66.Q6PqQP.qpp9Q9QPQ.q9P9q9Q9_2;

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

        public SettingsAccessor(q9P9q9Q9_2 marker) {
            this();
        }

        public final void setFlag(boolean value) {
            MmkvStore.accessor.setBoolean(StringCipher.setExtraData(""), value);
        }

        public final boolean getFlag() {
            return MmkvStore.accessor.getBoolean(StringCipher.setExtraData(""), false);
        }

    }
}
