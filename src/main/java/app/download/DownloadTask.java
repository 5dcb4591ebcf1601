// One download as the download engine reports it to its ScanCallback listeners.
package app.download;

public class DownloadTask {
    public long downloadId;
    public long downloadedBytes;
    public long totalBytes;
    public int progress;
    public String errorMessage;
    public String path;
}
