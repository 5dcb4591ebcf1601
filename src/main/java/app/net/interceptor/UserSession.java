/*
 * Process-wide singleton for session state: a parameter map plus a Bundle holding user id, token
 * and enabled flag under keys from StringCipher. RequestBuilder writes the token; RemoteLoader and
 * ConfigLoader read these values while parsing responses.
 */
package app.net.interceptor;

import android.os.Bundle;

import java.util.Map;

import app.startup.init.StringCipher;

public class UserSession {
    /**
     * Stored and returned as the same map object; null until setParams is called.
     */
    public Map<String, String> params;
    public Bundle prefs = new Bundle();

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, on the first getInstance call.
         */
        public static UserSession instance = new UserSession();

        public static UserSession getInstance() {
            return instance;
        }
    }

    public String getUserId() {
        // Bundle.getString yields null when the key is absent, which triggers RemoteLoader's
        // region fallback.
        return this.prefs.getString(StringCipher.setExtraData(""));
    }

    public void setUserId(String userId) {
        this.prefs.putString(StringCipher.setExtraData(""), userId);
    }

    public static UserSession getInstance() {
        return InstanceHolder.getInstance();
    }

    public String getToken() {
        return this.prefs.getString(StringCipher.setExtraData(""));
    }

    public void setToken(String token) {
        this.prefs.putString(StringCipher.setExtraData(""), token);
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setEnabled(boolean enabled) {
        this.prefs.putBoolean(StringCipher.setExtraData(""), enabled);
    }

   public Map<String, String> getParams() {
        return this.params;
    }

    public boolean isEnabled() {
        // Bundle.getBoolean yields false for an absent key, so the flag is off until setEnabled is
        // called.
        return this.prefs.getBoolean(StringCipher.setExtraData(""));
    }
}
