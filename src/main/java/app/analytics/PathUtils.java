// Tells which downloads are OMA DRM messages, whose bytes are converted as they are written.
package app.analytics;

public class PathUtils {
    public static boolean isEmptyPath(String mimeType) {
        return "application/vnd.oma.drm.message".equals(mimeType);
    }
}
