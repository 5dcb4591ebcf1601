/*
 * Worker thread that fetches the WebView default user agent off the caller's thread, falling back
 * to a system property, and stores the escaped result through NetworkUtils.sanitize and
 * setUserAgent. That overwrites the provisional value getWebViewUserAgent set before starting it.
 */
package net.calnovan;

import app.startup.init.StringCipher;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

public final class UserAgentThread extends Thread {

    public final Context context;

    public UserAgentThread(Context context) {
        super(StringCipher.setExtraData(""));
        this.context = context;
    }

    @Override
    public void run() {
        String value = null;
        boolean fromWebView = false;
        // WebSettings.getDefaultUserAgent exists only from API 17; on older releases, or if the
        // call throws, fromWebView stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                value = WebSettings.getDefaultUserAgent(this.context);
                fromWebView = true;
            } catch (Exception e) {
            }
        }
        // Fall back to the system property only when WebView could not be queried
        if (!fromWebView) {
            value = System.getProperty(StringCipher.setExtraData(""));
        }
        NetworkUtils.setUserAgent(NetworkUtils.sanitize(value));
    }
}
