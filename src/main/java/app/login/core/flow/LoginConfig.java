/*
 * Describes the settings a login needs, such as token, app and channel ids, host, scopes and
 * package name.
 */
package app.login.core.flow;

import android.os.Bundle;

import app.startup.init.StringCipher;

public interface LoginConfig {

    /**
     * Interface fields are implicitly public, static and final; ready is always true once set.
     */
    static boolean ready = prepare();

    // runs once when the interface is initialised
    static boolean prepare(){
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        return true;
    }

    String getToken();

    Bundle getExtras();

    int getType();

    boolean isDebug();

    String getAppId();

    String getChannelId();

    String getHost();

    int[] getScopes();

    String getAppName();

    String getPackageName();
}
