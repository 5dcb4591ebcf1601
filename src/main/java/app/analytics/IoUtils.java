// File helpers of the download engine.
package app.analytics;

import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static String getMimeType(String path) {
        // Looks the type up by the path's extension, giving null when there is no extension or the
        // type is unknown.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
    }

    public static void closeQuietly(Closeable closeable) {
        // Accepts null and swallows any IOException from close.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
