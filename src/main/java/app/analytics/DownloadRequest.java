// One download as the download service runs it: its provider row, network, segments and listeners (add = progress, resume = failure, cancelById = success, as DownloadHelper reads them).
package app.analytics;

import android.content.ContentUris;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadTask;
import app.provider.cache.CacheEntry;
import app.provider.cache.CacheJson;
import app.provider.download.SegmentInfo.DownloadProgress;

public class DownloadRequest extends DownloadTask {
    /**
     * Result of checkState: whether the current network lets the download run.
     */
    public enum RequestState { READY, NO_CONNECTION, CANNOT_USE_ROAMING }

    public long mediaId;
    public String mimeType;
    public Context context;
    public int networkId;
    /**
     * Only when this is false does a roaming network make checkState report CANNOT_USE_ROAMING.
     */
    public boolean allowRoaming = true;
    public String primaryUrl;
    public String backupUrl;
    public String contentType;
    public String filePath;
    /**
     * Holds a JSON object as text; setIndex rewrites its "count" field.
     */
    public String cacheKey;
    public String extraTag;
    public String logTag;
    public String customHeader;
    public List<CacheEntry> chunks = new ArrayList<>();
    /**
     * Null for a download that is not split into segments; onProgress and notifyListener then look
     * only at the segment passed to them.
     */
    public List<DownloadProgress> segments;
    public List<Pair<String, String>> headers = new ArrayList<>();
    public int retryDelay;
    public int state;
    public int errorCode;
    /**
     * Volatile, so a flag set on one thread is seen by the threads running the segments.
     */
    public volatile boolean aborted;
    public volatile boolean pauseRequested;
    public boolean resumable;
    public long contentLength;

    public Uri getUri() {
        // The row's address is the provider's my_downloads URI with downloadId appended.
        return ContentUris.withAppendedId(DownloadStatus.buildContentUri(context), downloadId);
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    public String makeChunkFilePath(int index) {
        return CacheJson.codec.chunkPath(filePath, index);
    }

    public void setIndex(int index) throws JSONException {
        // Stores the next count, for example index 2 turns {"count":1} into {"count":3}; throws
        // JSONException when cacheKey is not a JSON object.
        cacheKey = new JSONObject(cacheKey).put("count", index + 1).toString();
    }

    public RequestState checkState() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return RequestState.NO_CONNECTION;
        }
        // A connected network that is not roaming is always READY; roaming fails only when
        // allowRoaming is false.
        return info.isRoaming() && !allowRoaming ? RequestState.CANNOT_USE_ROAMING : RequestState.READY;
    }

    public boolean isCancelled(DownloadProgress segment) {
        // Status 490 is the provider's cancelled code, so one cancelled segment or an abort stops
        // work on it.
        return aborted || segment.status == 490;
    }

    public void resetRange() {
        resumable = false;
    }

    public void onRangeUnsatisfied() {
        errorCode = 416;
    }

    public void refreshTotal() {
        totalBytes = contentLength;
    }

    /**
     * Synchronized so concurrent segment threads don't interleave updates. With segments, the
     * total is the sum over all of them, for example 300 and 200 give 500, not the calling
     * segment's own count.
     */
    public synchronized void onProgress(DownloadProgress segment) {
        long done = segment.currentByte;
        if (segments != null) {
            done = 0;
            for (DownloadProgress s : segments) {
                done += s.currentByte;
            }
        }
        downloadedBytes = done;
        onBytesUpdated();
    }

    public void onBytesUpdated() {
        // Integer percent, for example 250 of 1000 bytes gives 25; it stays 0 while totalBytes is
        // 0 or unknown, which avoids dividing by zero.
        progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
        for (ScanCallback callback : callbacks()) {
            callback.add(this);
        }
    }

    public synchronized void notifyListener(DownloadProgress segment, String message) {
        // Any 4xx or 5xx segment fails the whole download at once, even while other segments are
        // still running.
        if (DownloadStatus.isErrorStatus(segment.status)) {
            errorMessage = message;
            for (ScanCallback callback : callbacks()) {
                callback.resume(this);
            }
        } else if (segment.status == 200) {
            // Completion waits for every segment to reach 200, so only the last one to finish
            // reaches onCompleted.
            if (segments != null) {
                for (DownloadProgress s : segments) {
                    if (s.status != 200) {
                        return;
                    }
                }
            }
            onCompleted();
        }
    }

    public void onCompleted() {
        for (ScanCallback callback : callbacks()) {
            callback.cancelById(downloadId);
        }
    }

    /**
     * Builds a fresh list on each call: the store's pending tasks first, then the listeners
     * registered under this downloadId.
     */
    public List<ScanCallback> callbacks() {
        ConfigResolver store = ConfigResolver.getInstance(context);
        List<ScanCallback> callbacks = new ArrayList<>(store.getPendingTasks());
        List<ScanCallback> own = store.getCallbacksById().get(downloadId);
        if (own != null) {
            callbacks.addAll(own);
        }
        return callbacks;
    }
}
