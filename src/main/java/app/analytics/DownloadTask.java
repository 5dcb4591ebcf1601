/*
 * Runs one download request on its own thread and reports its outcome. doDownload picks the
 * request URL and either fetches a single resource or walks a list of chunk URLs, sending each
 * through connectAndDownload. connectAndDownload makes up to seven HTTP attempts, follows
 * redirects itself and turns response codes into HttpException statuses; a 200 or 206 body is
 * streamed by saveResponse and copyStream into a RandomAccessFile at the saved position. The
 * shared DownloadProgress and a per-run ConnectionState carry offsets between these steps, and the
 * request is checked after every write so pause or cancel stops the copy. Every exception becomes
 * a status code that doDownload's finally block reports back to the request.
 */
package app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.json.JSONException;

import app.provider.download.SegmentInfo.DownloadProgress;
import app.provider.cache.CacheEntry;
import app.provider.cache.CacheJson;
import app.startup.init.StringCipher;

/**
 * A worker thread for a single DownloadRequest; run() calls doDownload once, and doDownload may
 * call itself for immediate retries.
 */
public class DownloadTask extends Thread {
    public final Context context;
    public final ConnectivityManager connectivityManager;
    public final DownloadRequest task;
    public final CompletionCallback progressStore;
    /**
     * Shared progress record: copyStream advances currentByte, the chunk loops set currentIndex,
     * and reportStatus writes the final status, fail count and HTTP code.
     */
    public DownloadProgress progress;
    /**
     * When set, the next checkPreconditions call goes through ensureRunnable, which clears the
     * flag and rechecks the request state.
     */
    public volatile boolean cancelled;
    /**
     * Last HTTP code seen by connectAndDownload; reportStatus copies it into progress.httpCode.
     */
    public int lastResponseCode;
    /**
     * Converter opened by copyStream and used by writeChunk on each buffer before it is written.
     */
    public DrmConverter transformer;
    /**
     * Counts immediate retries made by doDownload; connectAndDownload resets it to 0 once a 200 or
     * 206 body is fully saved.
     */
    public int retryCount = 0;
    /**
     * Set after a nested doDownload returns, so the outer call's finally block does not report a
     * second time.
     */
    public boolean retrying = false;

    /**
     * Only stores collaborators; nothing runs until start() invokes run().
     */
    public DownloadTask(Context context, ConnectivityManager connectivityManager, DownloadRequest task, CompletionCallback progressStore, DownloadProgress progress) {
        super(StringCipher.setExtraData(""));
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.task = task;
        this.progressStore = progressStore;
        this.progress = progress;
    }

    /**
     * Statuses doDownload treats as network failures that count toward failNum and may trigger an
     * immediate retry; 495 comes from I/O errors here, and 499 is never retried immediately.
     */
    public static boolean isNetworkErrorCode(int statusCode) {
        return statusCode == 495
                || statusCode == 503
                || statusCode == 499
                || statusCode == 500;
    }

    /**
     * A missing header gives Long.parseLong(null), which throws NumberFormatException, so absent
     * and non-numeric values both return defaultValue; "1234" returns 1234.
     */
    public static long parseHeaderLong(URLConnection connection, String headerName, long defaultValue) {
        try {
            return Long.parseLong(connection.getHeaderField(headerName));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Trims, lowercases and drops parameters: " Text/HTML; charset=UTF-8" becomes "text/html";
     * null stays null.
     */
    public static String normalizeContentType(String contentType) {
        if (contentType == null) return null;
        String normalized = contentType.trim().toLowerCase(Locale.ROOT);
        int semi = normalized.indexOf(';');
        if (semi != -1) {
            normalized = normalized.substring(0, semi);
        }
        return normalized;
    }

    public final void doDownload() {
        DownloadProgress snapshot = progress;
        // Starts as 491 so that any Throwable other than HttpException leaves 491, which the
        // default branch of the finally block reports.
        int errorCode = 491;
        String errorMessage = null;
        // Starts from the stored fail count; the network-error branch either resets or increments
        // it.
        int failNum = snapshot.failNum;
        retrying = false;
        ConnectionState connState = new ConnectionState(task, progress);
        try {
            // The network type is recorded so the retry check later can tell whether the same kind
            // of network is still in use.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(task.networkId);
            if (networkInfo != null) {
                connState.state = networkInfo.getType();
            }
            try {
                // The primary URL is preferred and the backup URL used only when it is empty; a
                // malformed URL becomes status 400.
                connState.url = TextUtils.isEmpty(task.primaryUrl) ? new URL(task.backupUrl) : new URL(task.primaryUrl);
            } catch (MalformedURLException mue) {
                throw new HttpException(400, mue);
            }
            if (CacheJson.codec.matchesQuery(task.contentType, task.filePath)) {
                // With a cache key, download resumes at the stored page count; each chunk's index
                // is saved after it completes, so a restart continues at the next chunk.
                if (!TextUtils.isEmpty(task.cacheKey)) {
                    CacheEntry entry = CacheJson.codec.parseEntry(task.cacheKey);
                    int pageToContinue = CacheJson.codec.readPageCount(task.cacheKey);
                    // A null entry skips the loop, but storeEntries still runs, and its result
                    // alone decides between 200 and 487.
                    if (entry != null) {
                        for (int chunkIndex = pageToContinue; chunkIndex < task.chunks.size(); chunkIndex++) {
                            connState.url = new URL(task.chunks.get(chunkIndex).getUrl());
                            connState.filePath = task.makeChunkFilePath(chunkIndex);
                            connState.lastOffset = 0;
                            connectAndDownload(connState);
                            updateIndex(chunkIndex);
                            // Zeroing currentByte makes the next chunk's connectAndDownload start
                            // at byte 0, since it seeds its offset from progress.currentByte.
                            progress.currentByte = 0;
                        }
                    }
                    boolean success = CacheJson.codec.storeEntries(context, task.filePath, task.chunks, task.backupUrl, task.extraTag);
                    errorCode = success ? 200 : 487;
                } else {
                    // Without a cache key the range currentIndex..endIndex is inclusive;
                    // currentIndex is updated before each fetch so progress shows the active
                    // chunk.
                    for (int i = progress.currentIndex; i <= progress.endIndex; i++) {
                        connState.url = new URL(task.chunks.get(i).getUrl());
                        connState.filePath = task.makeChunkFilePath(i);
                        connState.lastOffset = 0;
                        progress.currentIndex = i;
                        progress.currentByte = 0;
                        connectAndDownload(connState);
                    }
                    errorCode = 200;
                }
            } else {
                connectAndDownload(connState);
                errorCode = 200;
            }
        } catch (HttpException he) {
            errorCode = he.getStatusCode();
            errorMessage = he.getMessage();
            String debugMsg = StringCipher.setExtraData("") + task.logTag + StringCipher.setExtraData("") + errorMessage;
            if (isNetworkErrorCode(errorCode)) {
                // If bytes arrived during this run the count restarts at 1, otherwise it grows;
                // for example failNum 2 with no data becomes 3.
                if (connState.wroteData) {
                    failNum = 1;
                } else {
                    failNum += 1;
                }
                progress.failNum = failNum;
                // Immediate retries happen only when the request's retry delay is below the
                // configured interval and the status is not 499.
                if (task.retryDelay < SyncSettings.getIntervalSeconds(context) && errorCode != 499) {
                    NetworkInfo currentNetwork = connectivityManager.getNetworkInfo(task.networkId);
                    // Retry right away only while the same network type is still connected
                    if (currentNetwork != null && currentNetwork.getType() == connState.state && currentNetwork.isConnected()) {
                        // The nested call repeats the whole download and reports its own result;
                        // after getDefaultPriority retries the status becomes 194.
                        if (retryCount < SyncSettings.getDefaultPriority(context)) {
                            try {
                                retryCount++;
                                doDownload();
                                retrying = true;
                            } catch (Exception ignored) {
                            }
                        } else {
                            errorCode = 194;
                            retrying = false;
                        }
                    } else {
                        // A lost or changed network ends the run with 195 rather than retrying.
                        errorCode = 195;
                    }
                }
            }
        } catch (Throwable t) {
            // The message keeps at most the first seven stack frames; errorCode stays 491.
            StackTraceElement[] elements = t.getStackTrace();
            if (elements != null) {
                StringBuilder sb = new StringBuilder();
                int count = 0;
                for (StackTraceElement element : elements) {
                    if (count++ >= 7) break;
                    sb.append(element.toString());
                }
                errorMessage = sb.toString();
            } else {
                errorMessage = t.getMessage();
            }
            String debugMsg = StringCipher.setExtraData("") + task.logTag + StringCipher.setExtraData("") + errorMessage;
        } finally {
            // 200 counts one traffic operation and reports; 416 and 1001 go to their own request
            // callbacks without reportStatus; every other code is reported unless a nested retry
            // already did so.
            switch (errorCode) {
                case 200:
                    if (!retrying) {
                        TrafficStats.incrementOperationCount(1);
                        reportStatus(connState, errorCode, errorMessage, failNum);
                    }
                    break;
                case 416:
                    this.task.onRangeUnsatisfied();
                    break;
                case 1001:
                    task.onCompleted();
                    EventReporter.reportGated(context, 1001, task.contentType,
                            task.backupUrl, task.extraTag, StringCipher.setExtraData(""));
                    break;
                default:
                    if (!retrying) {
                        reportStatus(connState, errorCode, errorMessage, failNum);
                    }
                    break;
            }
        }
    }

    /**
     * Called after each buffer is written. Under the task lock, state 1 gives 193, an abort or
     * stored 490 gives 490, and a stored 416 gives 416. A chunked request keeps going only while a
     * pause is requested or isCancelled(progress) is true; otherwise it throws 1001, which
     * doDownload handles as completion.
     */
    public final void checkPreconditions(ConnectionState connState) throws HttpException {
        synchronized (task) {
            if (task.state == 1) {
                throw new HttpException(193, StringCipher.setExtraData(""));
            } else if (task.errorCode == 490 || task.aborted) {
                throw new HttpException(490, StringCipher.setExtraData(""));
            } else if (task.errorCode == 416) {
                throw new HttpException(416, StringCipher.setExtraData(""));
            } else if (CacheJson.codec.matchesQuery(task.contentType, task.filePath)) {
                if (task.pauseRequested || task.isCancelled(progress)) {
                    // NOP - continue
                } else {
                    throw new HttpException(1001, StringCipher.setExtraData(""));
                }
            }
        }
        // Runs outside the lock so ensureRunnable's own checkState call does not happen while
        // holding it.
        if (cancelled) {
            ensureRunnable();
        }
    }

    /**
     * getHeaderFieldInt returns -1 for a missing or unparsable header, and any negative value is
     * stored as 0.
     */
    public final void readRetryAfter(ConnectionState connState, HttpURLConnection connection) {
        connState.retryAfter = connection.getHeaderFieldInt(StringCipher.setExtraData(""), -1);
        if (connState.retryAfter < 0) {
            connState.retryAfter = 0;
        }
    }

    /**
     * Returns the byte count, or -1 at end of stream. On an IOException the current offset is
     * written through the content resolver so a later run can resume. ensureRunnable may then
     * throw 195; otherwise the status is 495 or 489 depending on isNetworkAvailable.
     */
    public final int readChunk(ConnectionState connState, byte[] buffer, InputStream inputStream) throws HttpException {
        try {
            return inputStream.read(buffer);
        } catch (IOException e) {
            ContentValues updateValues = new ContentValues();
            updateValues.put(StringCipher.setExtraData(""), connState.offset);
            context.getContentResolver().update(task.getUri(), updateValues, null, null);
            ensureRunnable();
            if (!isNetworkAvailable(connState)) {
                throw new HttpException(495, StringCipher.setExtraData("") + e, e);
            }
            throw new HttpException(489, StringCipher.setExtraData("") + e + StringCipher.setExtraData(""), e);
        }
    }

    /**
     * Falls back to a fixed value when the request has no custom header.
     */
    public final String getCustomHeader() {
        return task.customHeader == null ? StringCipher.setExtraData("") : task.customHeader;
    }

    /**
     * A JSONException from setIndex reaches doDownload's Throwable handler and ends the run with
     * 491.
     */
    public final void updateIndex(int index) throws JSONException {
        task.setIndex(index);
    }

    /**
     * Each call starts at progress.currentByte and allows seven passes through the loop.
     * Redirects, a retried 403 and any code that HttpException.fromStatus does not turn into an
     * exception all use up a pass; after seven passes the status is 497.
     */
    public void connectAndDownload(ConnectionState connState) throws HttpException {
        connState.resetAttempts();
        connState.offset = progress.currentByte;
        while (connState.attempts++ < 7) {
            HttpURLConnection connection = null;
            int responseCode = -1;
            try {
                ensureRunnable();
                connection = (HttpURLConnection) connState.url.openConnection();
                // Redirects are followed by hand so each hop uses up an attempt and a permanent
                // redirect can be recorded in redirectUrl.
                connection.setInstanceFollowRedirects(false);
                connection.setConnectTimeout(SyncSettings.getReadTimeout(context));
                connection.setReadTimeout(SyncSettings.getConnectTimeout(context));
                addRequestHeaders(connState, connection);
                responseCode = connection.getResponseCode();
                lastResponseCode = responseCode;

                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK: {
                        String contentType = connection.getContentType();
                        String mime = normalizeContentType(contentType);
                        // A body whose normalized content type equals a fixed value is rejected
                        // with 499, which doDownload counts as a network error but never retries
                        // immediately.
                        if (StringCipher.setExtraData("").equals(mime)) {
                            throw new HttpException(499, StringCipher.setExtraData(""));
                        }
                        // The length is recorded before the body is written so totals are updated
                        // even if the copy fails partway.
                        updateContentLength(connection, connState.filePath);
                        saveResponse(connState, connection);
                        retryCount = 0;
                        return;
                    }
                    // A partial response is saved the same way, but without the content-type
                    // check.
                    case HttpURLConnection.HTTP_PARTIAL:
                        updateContentLength(connection, connState.filePath);
                        saveResponse(connState, connection);
                        retryCount = 0;
                        return;
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    case 307:
                        String location = connection.getHeaderField(StringCipher.setExtraData(""));
                        // Location is resolved against the current URL, so relative redirects
                        // work; spaces are then replaced before the URL is rebuilt.
                        connState.url = new URL(connState.url, location);
                        String fixedUrl = connState.url.toString().replace(" ", StringCipher.setExtraData(""));
                        connState.url = new URL(fixedUrl);
                        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                            connState.redirectUrl = connState.url.toString();
                        }
                        continue;
                    case HttpURLConnection.HTTP_FORBIDDEN: {
                        // Reads back two request properties set by addRequestHeaders; if both are
                        // empty, a 403 fails with 416 or 489, otherwise the range is reset and the
                        // loop tries again.
                        String modifiedSince = connection.getRequestProperty(StringCipher.setExtraData(""));
                        String match = connection.getRequestProperty(StringCipher.setExtraData(""));
                        if (TextUtils.isEmpty(modifiedSince) && TextUtils.isEmpty(match)) {
                            if (task.resumable) {
                                throw new HttpException(416, StringCipher.setExtraData(""));
                            } else {
                                throw new HttpException(489, StringCipher.setExtraData(""));
                            }
                        }
                        task.resetRange();
                        continue;
                    }
                    case 416:
                        if (task.resumable) {
                            throw new HttpException(416, StringCipher.setExtraData(""));
                        } else {
                            throw new HttpException(489, StringCipher.setExtraData(""));
                        }
                    // Only a paused chunked request turns 421 into 1001; otherwise the code falls
                    // through to fromStatus.
                    case 421:
                        if (CacheJson.codec.matchesQuery(task.contentType, task.filePath) && task.pauseRequested) {
                            throw new HttpException(1001, StringCipher.setExtraData(""));
                        }
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        throw new HttpException(500, connection.getResponseMessage());
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        // The retry-after value is stored before throwing so reportStatus can pass
                        // it on in progress.retryAfter.
                        readRetryAfter(connState, connection);
                        throw new HttpException(503, connection.getResponseMessage());
                }
                // If fromStatus returns without throwing, the loop makes another attempt.
                HttpException.fromStatus(responseCode, connection.getResponseMessage());
            } catch (IOException e) {
                // Connection-level I/O errors become 495, a status doDownload may retry
                // immediately.
                throw new HttpException(495, e);
            } finally {
                // Runs on every exit, including continue and throw, so each attempt releases its
                // connection.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        throw new HttpException(497, StringCipher.setExtraData(""));
    }

    /**
     * Copies the outcome into the shared progress and hands it, with the message, to the request's
     * listener.
     */
    public final void reportStatus(ConnectionState connState, int statusCode, String errorMsg, int failCount) {
        progress.status = statusCode;
        progress.failNum = failCount;
        progress.retryAfter = connState.retryAfter;
        progress.httpCode = lastResponseCode;
        task.notifyListener(progress, errorMsg);
    }

    /**
     * Failure to open the response stream gives 495, while file open and write failures give 492;
     * both streams are closed quietly either way.
     */
    public final void saveResponse(ConnectionState connState, HttpURLConnection connection) throws HttpException {
        InputStream inputStream;
        RandomAccessFile outputFile = null;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            throw new HttpException(495, e);
        }
        try {
            try {
                outputFile = new RandomAccessFile(new File(connState.filePath), StringCipher.setExtraData(""));
                // Writes land at the segment start plus the current offset; startPos 1000 and
                // offset 500 write from byte 1500.
                outputFile.seek(progress.startPos + connState.offset);
                copyStream(outputFile, connState, inputStream);
            } finally {
                IoUtils.closeQuietly(inputStream);
                IoUtils.closeQuietly(outputFile);
            }
        } catch (FileNotFoundException e) {
            throw new HttpException(492, e);
        } catch (IOException e) {
            throw new HttpException(492, e);
        }
    }

    /**
     * Copies in 16 KiB reads. Each buffer marks wroteData, is written, advances offset and
     * progress.currentByte, may be reported, and is followed by a precondition check, so a cancel
     * takes effect after at most one buffer.
     */
    public final void copyStream(RandomAccessFile outputFile, ConnectionState connState, InputStream inputStream) throws HttpException {
        byte[] buffer = new byte[0x4000];
        // The converter is opened under the same PathUtils test on the MIME type; if none opens,
        // the copy fails with 406 before any byte is read.
        if (PathUtils.isEmptyPath(connState.mimeType)) {
            transformer = DrmConverter.open(context, connState.mimeType);
            if (transformer == null) {
                throw new HttpException(406, StringCipher.setExtraData("") + connState.mimeType + StringCipher.setExtraData(""));
            }
        }
        while (true) {
            int bytesRead2 = readChunk(connState, buffer, inputStream);
            if (bytesRead2 == -1) {
                break;
            }
            connState.wroteData = true;
            writeChunk(outputFile, connState, buffer, bytesRead2);
            connState.offset += bytesRead2;
            progress.currentByte = connState.offset;
            reportProgress(connState);
            checkPreconditions(connState);
        }
        // Sends a final, unthrottled progress figure once the stream ends.
        finishProgress(connState);
        if (outputFile != null) {
            try {
                outputFile.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    public final void writeChunk(RandomAccessFile outputFile, ConnectionState connState, byte[] data, int count) throws HttpException {
        boolean reserved = false;
        boolean converted = false;
        // Space for the unconverted count is reserved before conversion, which may change the
        // length.
        progressStore.reserve(task.progress, connState.filePath, count);
        // The first failure releases the reservation and retries (bytes already converted
        // are written as they are); later failures throw, with the cancel status (490)
        // when the request was cancelled.
        while (true) {
            try {
                // The converted flag keeps a retried write from converting the same buffer twice;
                // count becomes the converted length.
                if (!converted && PathUtils.isEmptyPath(task.contentType)) {
                    data = transformer.convert(data, count);
                    if (data == null) {
                        throw new HttpException(492, StringCipher.setExtraData(""));
                    }
                    count = data.length;
                    converted = true;
                }
                outputFile.length();
                outputFile.write(data, 0, count);
                return;
            } catch (Exception e) {
                if (!reserved) {
                    progressStore.release(task.progress, connState.filePath, count);
                    reserved = true;
                } else if (task.errorCode != 490) {
                    throw new HttpException(492, StringCipher.setExtraData("") + e);
                } else {
                    checkPreconditions(connState);
                }
            }
        }
    }

    /**
     * Acts only for chunked requests; the size header is read only when a second header is absent,
     * otherwise the size stays -1.
     */
    public final void updateContentLength(HttpURLConnection connection, String filePath) {
        if (!CacheJson.codec.matchesQuery(task.contentType, task.filePath)) {
            return;
        }
        long remoteSize = -1;
        if (connection.getHeaderField(StringCipher.setExtraData("")) == null) {
            remoteSize = parseHeaderLong(connection, StringCipher.setExtraData(""), -1);
        }
        if (!TextUtils.isEmpty(task.cacheKey)) {
            // With a cache key the total is replaced by the reported size whenever the two differ
            // and the size is known.
            if (task.contentLength != remoteSize && remoteSize != -1) {
                task.contentLength = remoteSize;
                task.refreshTotal();
            }
        } else {
            File existingFile = new File(filePath);
            // An existing chunk file means its size was already counted, so nothing is added
            // again; otherwise sizes add up, and three 100-byte chunks give 300.
            if (existingFile.exists()) {
                return;
            }
            if (remoteSize != -1) {
                task.contentLength += remoteSize;
                task.refreshTotal();
            }
            // endPos takes the reported size even when it is -1.
            progress.endPos = remoteSize;
        }
    }

    /**
     * readChunk's status choice depends only on connState.mimeType through PathUtils.isEmptyPath,
     * the same test copyStream uses to open a converter.
     */
    public final boolean isNetworkAvailable(ConnectionState connState) {
        return PathUtils.isEmptyPath(connState.mimeType);
    }

    /**
     * Clears the cancel flag first, then throws 195 named after the request state whenever that
     * state is not READY.
     */
    public final void ensureRunnable() throws HttpException {
        cancelled = false;
        DownloadRequest.RequestState state = task.checkState();
        if (state != DownloadRequest.RequestState.READY) {
            throw new HttpException(195, state.name());
        }
    }

    /**
     * Throttled to reports that come after more than 4096 new bytes and more than 1000 ms; 16384
     * bytes read 1.2 s after the last report triggers one. Chunked requests add only the bytes
     * since lastOffset to downloadedBytes, so no byte is counted twice.
     */
    public final void reportProgress(ConnectionState connState) {
        long now = SystemClock.elapsedRealtime();
        if (connState.offset - connState.lastOffset > 4096 && now - connState.lastReportTime > 1000L) {
            if (CacheJson.codec.matchesQuery(task.contentType, task.filePath)) {
                task.downloadedBytes = task.downloadedBytes + progress.currentByte - connState.lastOffset;
                task.onBytesUpdated();
            } else {
                task.onProgress(progress);
            }
            connState.lastOffset = connState.offset;
            connState.lastReportTime = now;
        }
    }

    public final void addRequestHeaders(ConnectionState connState, HttpURLConnection connection) {
        for (Pair<String, String> header : task.getHeaders()) {
            // Headers with an empty name or value are skipped.
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                connection.addRequestProperty(header.first, header.second);
            }
        }
        // The custom header is added only if the request headers did not already set it.
        if (connection.getRequestProperty(StringCipher.setExtraData("")) == null) {
            connection.addRequestProperty(StringCipher.setExtraData(""), getCustomHeader());
        }
        connection.setRequestProperty(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        if (task.resumable && !CacheJson.codec.matchesQuery(task.contentType, task.filePath)) {
            String endPrefix;
            String rangeStart;
            rangeStart = StringCipher.setExtraData("") + (connState.offset + progress.startPos) + StringCipher.setExtraData("");
            // The range start is offset + startPos; with 4 segments, index 1, startPos 1000,
            // offset 200 and endPos 1999, the value uses 1200 and 1999, while index 3 gets the
            // start only.
            int chunkCount = SyncSettings.getMaxPriority(context);
            if (task.segments != null) {
                chunkCount = task.segments.size();
            }
            // Only segments before the last one get an explicit end position
            endPrefix = progress.index < chunkCount - 1 ? rangeStart + progress.endPos : rangeStart;
            connection.addRequestProperty(StringCipher.setExtraData(""), endPrefix);
        } else {
            // Non-resumable or chunked requests restart from offset 0, so writes begin at
            // startPos.
            connState.offset = 0;
        }
        if (connState.offset > 0) {
            connState.resumed = true;
        }
        if (connState.ifRange != null) {
            connection.addRequestProperty(StringCipher.setExtraData(""), connState.ifRange);
        }
    }

    /**
     * Final figure after the stream ends: chunked requests add the bytes since the last throttled
     * report, others send the whole progress object.
     */
    public final void finishProgress(ConnectionState connState) {
        if (!CacheJson.codec.matchesQuery(task.contentType, task.filePath)) {
            task.onProgress(progress);
        } else {
            task.downloadedBytes = task.downloadedBytes + progress.currentByte - connState.lastOffset;
            task.onBytesUpdated();
        }
    }

    @Override
    public void run() {
        // Priority 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        doDownload();
    }

    /**
     * Mutable state for one doDownload run, shared by the chunk loops, the connection attempts and
     * the copy loop.
     */
    public static class ConnectionState {
        public String filePath;
        public URL url;
        public String ifRange;
        public String redirectUrl;
        public String mimeType;
        public boolean resumed;
        /**
         * Counts passes through connectAndDownload's loop; resetAttempts restarts it for each
         * chunk.
         */
        public int attempts;
        public int retryAfter = 0;
        public boolean wroteData = false;
        public long offset = 0;
        public long lastOffset = 0;
        public long lastReportTime = 0;
        /**
         * Replaced by the network type in doDownload when network info is available.
         */
        public int state = 1;

        /**
         * Seeds the offset from the saved progress so the first request resumes where the last run
         * stopped.
         */
        public ConnectionState(DownloadRequest task, DownloadProgress progress) {
            this.mimeType = DownloadTask.normalizeContentType(task.contentType);
            String backupUrl = task.backupUrl;
            this.filePath = task.filePath;
            this.offset = progress.currentByte;
        }

        /**
         * Called at the start of connectAndDownload, so each chunk gets its own seven attempts.
         */
        public void resetAttempts() {
            attempts = 0;
        }
    }
}
