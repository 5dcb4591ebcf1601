// Checks a download's address for the marker that asks for a sub directory of its own.
package remote.config.sync;

import app.startup.init.StringCipher;

public class UrlUtils {
    public static boolean containsMarker(String url) {
        String marker = StringCipher.setExtraData("");
        return url != null && !marker.isEmpty() && url.contains(marker);
    }
}
