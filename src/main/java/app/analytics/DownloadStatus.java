// Download status codes of the downloads provider (Android's Downloads.Impl values) and its address.
package app.analytics;

import android.content.Context;
import android.net.Uri;

public class DownloadStatus {
    public static Uri buildContentUri(Context context) {
        // The authority is the app's package name followed by .downloads.
        return Uri.parse("content://" + context.getPackageName() + ".downloads/my_downloads");
    }

    /**
     * Covers 4xx and 5xx, which includes 490 for cancelled and 498 for no space.
     */
    public static boolean isErrorStatus(int status) {
        return status >= 400 && status < 600;
    }

    public static boolean isSuccessOrClientError(int status) {
        return (status >= 200 && status < 300) || (status >= 400 && status < 500);
    }

    /**
     * The 190 to 199 range, just below the 2xx success codes.
     */
    public static boolean isCustomStatus(int status) {
        return status >= 190 && status < 200;
    }
}
