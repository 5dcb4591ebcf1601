/*
 * Reads this feature's cached config values through ConfigFacade.INSTANCE and substitutes
 * defaults, so the string getters never return null. String values are looked up under
 * SECTION_NAME, while the int and long values are looked up by their key alone.
 */
package app.module.feature.config;

import app.startup.init.StringCipher;

import app.broadcast.status.ConfigFacade;

/**
 * Keys of the cached config and the lookups made with them.
 */
public final class MakeMoneyConfigKeys {

    public static final String SECTION_NAME = StringCipher.setExtraData("");

    public static final String KEY_APP_KEY = StringCipher.setExtraData("");
    public static final String KEY_USER_ID = StringCipher.setExtraData("");
    public static final String KEY_SESSION_TOKEN = StringCipher.setExtraData("");
    public static final String KEY_AUTO_LOGIN = StringCipher.setExtraData("");
    public static final String KEY_DEBUG = StringCipher.setExtraData("");

    static {
        // Decoded values that are not kept.
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
    }

    public static final String KEY_DELAY_MILLIS = StringCipher.setExtraData("");
    public static final String KEY_TIMEOUT_MILLIS = StringCipher.setExtraData("");

    public static final MakeMoneyConfigKeys INSTANCE = new MakeMoneyConfigKeys();

    public final String getAppKey() {
        String value = ConfigFacade.INSTANCE.getString(SECTION_NAME, KEY_APP_KEY, StringCipher.setExtraData(""));
        // A null from the facade falls back to a fresh StringCipher value rather than to the
        // default already passed in.
        return value == null ? StringCipher.setExtraData("") : value;
    }

    public final String getUserId() {
        String value = ConfigFacade.INSTANCE.getString(SECTION_NAME, KEY_USER_ID, "");
        return value == null ? "" : value;
    }

    public final String getSessionToken() {
        String value = ConfigFacade.INSTANCE.getString(SECTION_NAME, KEY_SESSION_TOKEN, "");
        return value == null ? "" : value;
    }

    /**
     * True when the stored int is 0, and also when the key is missing because the default is 0.
     * Any other value, such as 1 or -1, gives false.
     */
    public final boolean isAutoLoginDisabled() {
        int value = ConfigFacade.INSTANCE.getInt(KEY_AUTO_LOGIN, 0);
        return value == 0;
    }

    /**
     * Defaults to 1, so a missing key counts as enabled; only exactly 1 gives true.
     */
    public final boolean isDebugEnabled() {
        int value = ConfigFacade.INSTANCE.getInt(KEY_DEBUG, 1);
        return value == 1;
    }

    /**
     * A missing key gives 18000 ms here and 2000 ms in getTimeoutMillis.
     */
    public final long getDelayMillis() {
        return ConfigFacade.INSTANCE.getLong(KEY_DELAY_MILLIS, 18_000L);
    }

    public final long getTimeoutMillis() {
        return ConfigFacade.INSTANCE.getLong(KEY_TIMEOUT_MILLIS, 2_000L);
    }
}
