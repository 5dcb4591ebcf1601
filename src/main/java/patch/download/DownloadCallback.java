/*
 * Receives the downloaded file; PatchDownloader calls it only after the digest check passes.
 */
package patch.download;

import java.io.File;

public interface DownloadCallback {

    void onDownloaded(File file);
}
