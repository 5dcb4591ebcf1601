package app.usertag;

import app.broadcast.status.ConfigFacade;

/** The user tag this install was given (0 or 1; any other value: no answer yet) and the settings that came with it, read from the config. */
public final class UserTagManager {

    public static final String KEY_CODE = "user_tag";

    public static int getCachedCode() {
        return ConfigFacade.INSTANCE.getInt(KEY_CODE, -1);
    }

    public static String getSetting(String key, String defaultValue) {
        return ConfigFacade.INSTANCE.getString(null, key, defaultValue);
    }
}
