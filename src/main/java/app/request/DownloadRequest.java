// A download row to be written by ConfigResolver.insert (the download provider's columns).
package app.request;

import app.download.DownloadTask;

public class DownloadRequest extends DownloadTask {
    public String uri;
    public String fileName;
    public String mimeType;
    public String description;
    public long totalSize;
    public long currentSize;
    public String eTag;
    public int destination;
    public int retryCount;
    public String extra;
    public boolean allowRoaming;
    public String requestUrl;
}
