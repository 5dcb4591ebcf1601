// One download as the download service runs it (its provider row).
package app.analytics;

import app.download.DownloadTask;

public class DownloadRequest extends DownloadTask {
    public long mediaId;
    public String mimeType;
}
