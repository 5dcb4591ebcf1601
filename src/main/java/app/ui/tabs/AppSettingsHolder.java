/*
 * Writes one boolean to MmkvStore under a key from StringCipher, through a single shared
 * AppSettings instance; BaseTabActivity.onCreate calls setFlag with false.
 */
package app.ui.tabs;

import app.cache.MmkvStore;
import app.startup.init.StringCipher;

public final class AppSettingsHolder {

    public static final AppSettings INSTANCE = new AppSettings();

    public static final class AppSettings {

        public final void setFlag(boolean allowLoose) {
            String key = StringCipher.setExtraData("");
            MmkvStore.accessor.putBoolean(key, allowLoose);
        }

        public AppSettings() {}
    }
}
