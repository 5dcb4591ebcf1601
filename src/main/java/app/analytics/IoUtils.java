// File helpers of the download engine.
package app.analytics;

import android.webkit.MimeTypeMap;

public class IoUtils {
    public static String getMimeType(String path) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
    }
}
