/*
 * Stores download tasks through a ContentResolver at a content Uri built by DownloadStatus, reads
 * them back, and starts the background service that processes them. Callers pass a TaskRequest, a
 * DownloadRequest or a File; each is turned into ContentValues and inserted, and the row id the
 * provider returns keys any callbacks kept in callbacksById. QueryBuilder builds the selection and
 * sort order for reads, and TaskCursor wraps the result so that raw status codes come back as flag
 * and reason numbers. startService picks, by Android version, running service and stored statuses,
 * between starting the service directly and scheduling a job. getInstance hands out one shared
 * instance, and the Context passed on its first call fixes the process key and application
 * context.
 */
package app.analytics;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import app.provider.cache.CacheJson;
import remote.config.sync.UrlUtils;
import app.request.DownloadRequest;
import app.service.ScanReceiverLocator;
import app.startup.init.StringCipher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/// <summary>
/// כתיבה, קריאה ועיבוד בקשת הורדה
/// </summary>
public class ConfigResolver {

    /**
     * Column name set when the class loads; idWhereClause builds every id selection from it, so it
     * must be assigned before any query runs.
     */
    public static final String ID_COLUMN;

    /**
     * Column that buildContentValues and buildFileValues fill with the display name of a row.
     */
    public static final String NAME_COLUMN;

    /**
     * Column holding the raw numeric status that hasActiveJob, hasCustomStatus and the insert
     * builders read or write.
     */
    public static final String STATUS_COLUMN;

    /**
     * Columns requested by query(QueryBuilder): eighteen names resolved once in the static block
     * and shared by every query.
     */
    public static final String[] PROJECTION;

    static {
        // Column names and projection entries are all produced by StringCipher.setExtraData when
        // the class loads, in this fixed order.
        StringCipher.setExtraData("");
        ID_COLUMN = StringCipher.setExtraData("");
        NAME_COLUMN = StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        STATUS_COLUMN = StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");

        PROJECTION = new String[] { StringCipher.setExtraData(""), StringCipher.setExtraData(""),
                StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""),
                StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""),
                StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""),
                StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""),
                StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""),
                StringCipher.setExtraData("") };
    }

    /**
     * Shared instance created lazily by getInstance; it stays null until the first call.
     */
    public static ConfigResolver instance = null;

    public Context appContext;

    /**
     * Package name from getInstance, written into each stored row by toContentValues and
     * buildFileValues.
     */
    public String processKey;

    public ContentResolver contentResolver;

    /**
     * Overwritten by insertTask with the notification choice of the most recent request, so it
     * reflects only the last insert.
     */
    public boolean notify = true;

    /**
     * Content Uri for all updates and queries; set once in the constructor from
     * DownloadStatus.buildContentUri.
     */
    public Uri baseUri = null;

    public ProviderConfig getProviderConfig() {
        return providerConfig;
    }

    public ProviderConfig providerConfig;


    /**
     * Foreground service details that hasActiveJob checks before it queries the provider.
     */
    public static class ForegroundState {

        public Class serviceClass;
        public int startId;
        public Notification notification;
        /**
         * hasActiveJob treats -1 here as not active, even when a notification is set.
         */
        public int flags;
    }



    public ForegroundState getForegroundState() {
        return foregroundState;
    }

    /**
     * Read by hasActiveJob; a non-null state with a notification and flags other than -1 counts as
     * an active job.
     */
    public ForegroundState foregroundState;

    public ConnectivityReceiver receiver;

    /**
     * General callbacks added by addCallback, each held at most once.
     */
    public List<ScanCallback> pendingTasks;

    /**
     * Callbacks per download id, filled by addCallbackForId; each list is created on first use and
     * holds no duplicates.
     */
    public Map<Long, List<ScanCallback>> callbacksById;

    /**
     * Wraps a provider cursor so the status-related columns return mapped flag and reason numbers
     * instead of raw status codes.
     */
    public static class TaskCursor extends CursorWrapper {

        /**
         * Base content Uri, used by getLocalUri to build a content Uri for rows that do not point
         * at a local file.
         */
        public Uri baseUri;

        public TaskCursor(Cursor cursor, Uri baseUri) {
            super(cursor);
            this.baseUri = baseUri;
        }

        // Maps a raw status code to a status flag
        public final int mapStatusToFlag(int statusCode) {
            // Each raw status maps to one bit that matches the masks QueryBuilder tests: 190 gives
            // 1, 192 gives 2, 193 gives 4, 200 gives 8, 194 gives 32, and 195, 196 and 499 give
            // 64. Any other code counts as an error and gives 16; the assert checks this only when
            // assertions are enabled.
            switch (statusCode) {
                case 190:
                    return 1;
                case 192:
                    return 2;
                case 193:
                    return 4;
                case 194:
                    return 32;
                case 195:
                case 196:
                case 499:
                    return 64;
                case 198:
                    return 1006;
                case 200:
                    return 8;
                default:
                    assert DownloadStatus.isErrorStatus(statusCode);
                    return 16;
            }
        }

        // Reason for a paused status
        public final long mapStatusCode(int statusCode) {
            // For example 193 gives 4, and 198 gives 1006.
            if (statusCode != 198) {
                return 4L;
            }
            return 1006L;
        }

        /**
         * Chooses the reason from the flag of the status. 193 gives flag 4, then mapStatusCode
         * gives 4; 404 gives flag 16, then mapHttpError returns 404; 194 gives 1; 195 gives 2; 200
         * gives flag 8, which falls to the default 0.
         */
        public final long mapReasonCode(int statusCode) {
            switch (mapStatusToFlag(statusCode)) {
                case 4:
                    return mapStatusCode(statusCode);
                case 16:
                    return mapHttpError(statusCode);
                case 32:
                    return 1L;
                case 64:
                    return 2L;
                case 1006:
                    return 1006L;
                default:
                    return 0L;
            }
        }

        /**
         * Builds the local Uri string from the destination type of the current row.
         */
        public final String getLocalUri() {
            String destinationString;

            // This getLong call goes through the override below, which remaps only two column
            // names and passes all others through unchanged.
            long destination = getLong(getColumnIndex(StringCipher.setExtraData("")));

            // Destinations 4, 5 and 6 point to a local file, all others to a content Uri
            if (destination == 4L || destination == 5L || destination == 6L) {
                // A file-type row with no stored path yields null instead of a Uri.
                destinationString = getString(getColumnIndex(StringCipher.setExtraData("")));
                if (destinationString == null) {
                    return null;
                }
                return Uri.fromFile(new File(destinationString)).toString();
            } else {
                // Non-file rows are addressed by id, for example id 42 gives baseUri followed by
                // /42.
                long downloadId = getLong(getColumnIndex(StringCipher.setExtraData("")));
                return ContentUris.withAppendedId(baseUri, downloadId).toString();
            }
        }

        /**
         * Routes through getLong, so int reads of the two remapped columns get the same mapped
         * values.
         */
        @Override
        public int getInt(int columnIndex) {
            return (int) getLong(columnIndex);
        }

        /**
         * For two column names, the raw status integer is read and mapped with mapReasonCode or
         * mapStatusToFlag; every other column is read unchanged.
         */
        @Override
        public long getLong(int columnIndex) {
            if (getColumnName(columnIndex).equals(StringCipher.setExtraData(""))) {
                return mapReasonCode(super.getInt(getColumnIndex(StringCipher.setExtraData(""))));
            } else if (getColumnName(columnIndex).equals(StringCipher.setExtraData(""))) {
                return mapStatusToFlag(super.getInt(getColumnIndex(StringCipher.setExtraData(""))));
            }
            return super.getLong(columnIndex);
        }

        /**
         * One column name is answered by getLocalUri, which reads the destination type and path of
         * the row instead of the stored text.
         */
        @Override
        public String getString(int columnIndex) {
            return (getColumnName(columnIndex).equals(StringCipher.setExtraData(""))) ? getLocalUri() : super.getString(columnIndex);
        }

        /**
         * Codes from 400 up to 487 and from 500 up to 599 are returned unchanged, so 404 gives 404
         * and 503 gives 503. Other codes use the table, for example 488 gives 1009, 492 gives 1001
         * and 199 gives 1007, and any unlisted code gives 1000.
         */
        public final long mapHttpError(int statusCode) {

            // HTTP status code error
            if ((400 <= statusCode && statusCode < 488) || (500 <= statusCode && statusCode < 600)) {
                return statusCode;
            }

            switch (statusCode) {
                case 199:
                    return 1007L;
                case 404:
                case 503:
                    return 1011L;
                case 488:
                    return 1009L;
                case 489:
                    return 1008L;
                case 492:
                    return 1001L;
                case 493:
                case 494:
                case 495:
                    return 1011L;
                case 497:
                    return 1005L;
                case 498:
                    return 1010L;
                case 499:
                    return 1012L;
                case 500:
                    return 1011L;
                default:
                    return 1000L;
            }
        }
    }

    /**
     * Download task being built by a caller; its setters return this for chaining, and
     * toContentValues turns it into the row that insertTask inserts.
     */
    public static class TaskRequest {

        public Uri uri;

        public boolean mediaScan = false;

        public List<Pair<String, String>> headers = new ArrayList<>();

        public boolean visible = true;

        public int priority = 2;

        public boolean allowRoaming = true;

        /**
         * -1 is the default total size stored when the caller sets none.
         */
        public long totalBytes = -1L;

        public boolean metered = false;

        /**
         * Retry count written as is by toContentValues.
         */
        public int retries = 0;

        public String cookie = "";

        public String extra;

        public Uri destinationUri;

        public CharSequence description;

        public CharSequence title;

        public String targetPath;

        public String group;

        public String userAgent = "";

        public String referer = "";

        public int mediaType = 1;

        public boolean showNotification = true;

        /**
         * Registered by insertTask for the new id, only after the insert succeeds.
         */
        public ScanCallback callback;

        /**
         * Written by toContentValues only when greater than zero.
         */
        public int errorCode;

        public boolean isShowNotification() {
            return showNotification;
        }

        /**
         * A null Uri throws NullPointerException, and a scheme that is null or not one of two
         * accepted values throws IllegalArgumentException naming the Uri.
         */
        public TaskRequest(Uri url) {
            if (url == null) {
                throw new NullPointerException();
            }

            String uriString = url.getScheme();
            if (uriString == null || !(uriString.equals(StringCipher.setExtraData("")) || uriString.equals(StringCipher.setExtraData("")))) {
                throw new IllegalArgumentException(StringCipher.setExtraData("") + url);
            }

            uri = url;
        }

        public TaskRequest setMediaType(int type) {
            this.mediaType = type;
            return this;
        }


        public TaskRequest setGroup(String value) {
            this.group = value;
            return this;
        }


        public TaskRequest setPriority(int prior) {
            this.priority = prior;
            return this;
        }

        public TaskRequest setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Makes sure dest is a directory, creating it with any missing parents, and then records
         * the file inside it.
         */
        public TaskRequest setDestination(String dest, String path) {
            final File target = new File(dest);

            // Create the directory
            if (target.exists()) {

                // An existing destination must be a directory
                if (target.isDirectory() == false) {
                    // Fails rather than write into a path that exists as a plain file.
                    throw new IllegalStateException(target.getAbsolutePath() + StringCipher.setExtraData(""));
                }

            } else {
                if (target.mkdirs() == false) {
                    throw new IllegalStateException(StringCipher.setExtraData("") + target.getAbsolutePath());
                }
            }

            // Runs only after the directory is known to exist.
            setDestinationFile(target, path);

            return this;
        }

        /**
         * A null path clears destinationUri but keeps any earlier targetPath.
         */
        public final void setDestinationFile(File target, String path) {
            if (path == null) {
                destinationUri = null;
            } else {
                // The path is appended as an encoded segment of the file Uri of the directory.
                destinationUri = Uri.withAppendedPath(Uri.fromFile(target), path);
                // targetPath is the absolute directory plus a separator plus path; toContentValues
                // may rewrite it later.
                targetPath = target.getAbsolutePath() + StringCipher.setExtraData("") + path;
            }
        }

        public TaskRequest setAllowRoaming(boolean allow) {
            allowRoaming = allow;
            return this;
        }

        /**
         * Headers are stored one per key, a prefix plus the index counted from 0, so three headers
         * go under the prefix with 0, 1 and 2, each as name, separator and value.
         */
        public final void putHeaders(ContentValues values) {
            int headerCount = 0;
            for (Pair<String, String> h : headers) {
                String headerString = h.first + StringCipher.setExtraData("") + h.second;
                String headerField = StringCipher.setExtraData("") + headerCount;
                values.put(headerField, headerString);
                headerCount++;
            }
        }

        /**
         * Stores the text of value, so CharSequence fields such as title are written as plain
         * strings, and nothing at all for null.
         */
        public final void putIfNotNull(ContentValues values, String key, Object value) {
            if (value != null) {
                values.put(key, value.toString());
            }
        }

        /// <summary>
        /// Converts the task to the ContentValues stored by the provider.
        /// </summary>
        public ContentValues toContentValues(String packageName) {
            // Builds a new ContentValues on each call; besides the returned values it can rewrite
            // targetPath and create a directory on disk.
            final ContentValues values = new ContentValues();
            assert uri != null;

            values.put(StringCipher.setExtraData(""), uri.toString());

            values.put(StringCipher.setExtraData(""), true);

            values.put(StringCipher.setExtraData(""), packageName);

            // Writes 5 when mediaScan is set and 4 otherwise, each under its own key.
            values.put(mediaScan ? StringCipher.setExtraData("") : StringCipher.setExtraData(""), mediaScan ? 5 : 4);

            if (destinationUri != null) {

                values.put(StringCipher.setExtraData(""), destinationUri.toString());

            }

            // The group, the source Uri or the destination Uri can trigger the sub directory step,
            // which also needs a non-empty targetPath.
            String ct = group;
            // Matching tasks get their file moved into a fresh sub directory
            if ((CacheJson.codec.matches(ct, "") || UrlUtils.containsMarker(uri.toString())
                    || (destinationUri != null && UrlUtils.containsMarker(destinationUri.toString())))
                    && !TextUtils.isEmpty(targetPath)) {
                // The path is cut at the last separator, which must be neither the first nor the
                // last character; the first part of the rest is added to form a new directory
                // name.
                int splitIndex = targetPath.lastIndexOf(StringCipher.setExtraData(""));
                if (splitIndex > 0 && splitIndex < targetPath.length() - 1) {
                    String newPath = targetPath.substring(0, splitIndex);
                    String other = targetPath.substring(splitIndex);
                    splitIndex = other.lastIndexOf(StringCipher.setExtraData(""));
                    if (splitIndex > 0 && splitIndex < other.length()) {
                        newPath += other.split(StringCipher.setExtraData(""))[0];
                        File dir = new File(newPath);
                        // An existing directory of that name gets the current time in milliseconds
                        // appended, so each task gets its own directory.
                        if (dir.exists()) {
                            newPath += System.currentTimeMillis();
                            dir = new File(newPath);
                        }
                        dir.mkdir();
                        // The rest of the original path is put back after the new directory, and
                        // targetPath now points inside it.
                        newPath += other;
                        this.targetPath = newPath;
                    }
                }
            }
            putIfNotNull(values, StringCipher.setExtraData(""), targetPath);

            values.put(StringCipher.setExtraData(""), extra);

            // Writes 0 when metered is set and 2 otherwise.
            values.put(StringCipher.setExtraData(""), metered ? 0 : 2);

            if (!headers.isEmpty()) {
                putHeaders(values);
            }

            putIfNotNull(values, StringCipher.setExtraData(""), title);

            putIfNotNull(values, StringCipher.setExtraData(""), description);

            putIfNotNull(values, StringCipher.setExtraData(""), group);

            putIfNotNull(values, StringCipher.setExtraData(""), cookie);

            putIfNotNull(values, StringCipher.setExtraData(""), userAgent);

            values.put(StringCipher.setExtraData(""), mediaType);

            values.put(StringCipher.setExtraData(""), priority);

            values.put(StringCipher.setExtraData(""), visible);

            values.put(StringCipher.setExtraData(""), allowRoaming);

            values.put(StringCipher.setExtraData(""), totalBytes);


            // Every new task starts with status 190, which TaskCursor maps to flag 1 and
            // QueryBuilder selects with bit 1.
            values.put(StringCipher.setExtraData(""), 190);

            if (errorCode > 0) {
                values.put(StringCipher.setExtraData(""), errorCode);
            }
            values.put(StringCipher.setExtraData(""), retries);

            values.put(StringCipher.setExtraData(""), false);

            // The referer is written only when it is not empty.
            if (!TextUtils.isEmpty(referer)) {
                values.put(StringCipher.setExtraData(""), referer);
            }

            return values;
        }

        /**
         * Static accessor used by insertTask to read the callback.
         */
        public static ScanCallback getCallback(TaskRequest request) {
            return request.callback;
        }
    }






    /**
     * Builds the selection and sort order of a download query.
     */
    public static class QueryBuilder {

        /**
         * Null means no id filter; otherwise query selects only these rows.
         */
        public long[] ids = null;
        public String sortColumn = StringCipher.setExtraData("");
        /**
         * 1 picks one sort direction, any other value the other; 2 is the default.
         */
        public int sortDirection = 2;

        /**
         * Null skips status filtering; otherwise each set bit adds status conditions.
         */
        public Integer statusMask = null;

        /**
         * When set, query adds one extra fixed condition to the selection.
         */
        public boolean includeAll = false;

        public QueryBuilder setIds(long... ids) {
            this.ids = ids;
            return this;
        }

        /**
         * Joins the id filter, status filter and fixed conditions into one selection and sorts by
         * sortColumn in the chosen direction. Only the id filter uses selection arguments, one
         * string per id from toStringArray.
         */
        public Cursor query(ContentResolver resolver, String[] projection, Uri baseUri) {

            List<String> selectionParts = new ArrayList<String>();
            String[] selectionArgs = null;

            if (ids != null) {
                selectionParts.add(idWhereClause(ids));
                selectionArgs = toStringArray(ids);
            }

            // Each bit of the mask selects one or more status codes
            if (statusMask != null) {
                // Bits match the flags from TaskCursor.mapStatusToFlag: 1, 2, 4, 8 and 0x20 select
                // 190, 192, 193, 200 and 194, and 0x40 selects both 195 and 196.
                List<String> parts = new ArrayList<String>();
                if ((statusMask & 1) != 0) {
                    parts.add(statusCondition(StringCipher.setExtraData(""), 190));
                }
                if ((statusMask & 2) != 0) {
                    parts.add(statusCondition(StringCipher.setExtraData(""), 192));
                }
                if ((statusMask & 4) != 0) {
                    parts.add(statusCondition(StringCipher.setExtraData(""), 193));
                }
                if ((statusMask & 0x40) != 0) {
                    parts.add(statusCondition(StringCipher.setExtraData(""), 195));
                    parts.add(statusCondition(StringCipher.setExtraData(""), 196));
                }
                if ((statusMask & 0x20) != 0) {
                    parts.add(statusCondition(StringCipher.setExtraData(""), 194));
                }
                if ((statusMask & 8) != 0) {
                    parts.add(statusCondition(StringCipher.setExtraData(""), 200));
                }
                if ((statusMask & 0x10) != 0) {
                    // Bit 0x10 adds one combined condition built from 400 and 600, the error range
                    // that mapStatusToFlag reports as 16.
                    parts.add(StringCipher.setExtraData("") + statusCondition(StringCipher.setExtraData(""), 400)
                            + StringCipher.setExtraData("") + statusCondition(StringCipher.setExtraData(""), 600)
                            + StringCipher.setExtraData(""));
                }
                selectionParts.add(join(StringCipher.setExtraData(""), parts));
            }

            if (includeAll) {
                selectionParts.add(StringCipher.setExtraData(""));
            }
            selectionParts.add(StringCipher.setExtraData(""));

            String selection = join(StringCipher.setExtraData(""), selectionParts);
            String orderDirection = StringCipher.setExtraData(sortDirection == 1 ? "" : "");
            String orderBy = sortColumn + " " + orderDirection;

            return resolver.query(baseUri, projection, selection, selectionArgs, orderBy);

        }

        /**
         * Helper function to build the simple SQL expression to select for a status code.
         */
        public final String statusCondition(String column, int value) {
            // Builds a condition from the column, the code and fixed text, for example column with
            // 190.
            return StringCipher.setExtraData("") + column + StringCipher.setExtraData("") + value + StringCipher.setExtraData("");
        }

        /**
         * Puts the delimiter only between items; one item comes back unchanged and no items give
         * an empty string.
         */
        public final String join(String delimiter, Iterable<String> items) {
            StringBuilder builder = new StringBuilder();
            boolean firstTime = true;
            for (String item : items) {
                if (!firstTime) {
                    builder.append(delimiter);
                }
                builder.append(item);
                firstTime = false;
            }

            return builder.toString();
        }


    }

    /**
     * Builds the row for a DownloadRequest, stored with status 200 so that TaskCursor reports it
     * as flag 8.
     */
    public final ContentValues buildContentValues(DownloadRequest request, boolean skipCheck) {
        ContentValues values = new ContentValues();
        values.put(StringCipher.setExtraData(""), 6);
        values.put(StringCipher.setExtraData(""), request.uri);
        // An empty file name falls back to the request Uri as the display name.
        values.put(NAME_COLUMN, TextUtils.isEmpty(request.fileName) ? request.uri : request.fileName);
        values.put(StringCipher.setExtraData(""), request.mimeType);
        values.put(StringCipher.setExtraData(""), request.description);
        values.put(StringCipher.setExtraData(""), true);
        values.put(STATUS_COLUMN, 200);
        values.put(StringCipher.setExtraData(""), false);
        values.put(StringCipher.setExtraData(""), true);
        values.put(StringCipher.setExtraData(""), request.totalSize);
        values.put(StringCipher.setExtraData(""), request.currentSize);
        values.put(StringCipher.setExtraData(""), 0);
        values.put(StringCipher.setExtraData(""), request.eTag);
        values.put(StringCipher.setExtraData(""), request.destination);
        values.put(StringCipher.setExtraData(""), request.retryCount);
        values.put(StringCipher.setExtraData(""), request.extra);
        values.put(StringCipher.setExtraData(""), request.allowRoaming);
        // The request URL is added only when it is not empty.
        if (!TextUtils.isEmpty(request.requestUrl)) {
            values.put(StringCipher.setExtraData(""), request.requestUrl);
        }
        // skipCheck is stored as given; insert(DownloadRequest) always passes false and
        // insert(DownloadRequest, boolean) passes its isBackup argument.
        values.put(StringCipher.setExtraData(""), skipCheck);
        return values;
    }
    /**
     * Builds the row for an existing file from its parent folder, name, path, length, modification
     * time and the mime type IoUtils gives for its path.
     */
    public final ContentValues buildFileValues(File file, String referrer, int cookieId,
                                               boolean isBackup) {
        ContentValues values = new ContentValues();
        // processKey ties the row to this process, as toContentValues does for task rows.
        values.put(StringCipher.setExtraData(""), processKey);
        values.put(StringCipher.setExtraData(""), 6);
        values.put(StringCipher.setExtraData(""), file.getParent());
        values.put(NAME_COLUMN, file.getName());
        values.put(StringCipher.setExtraData(""), file.getAbsolutePath());
        values.put(StringCipher.setExtraData(""), false);

        values.put(STATUS_COLUMN, 200);
        values.put(StringCipher.setExtraData(""), false);
        values.put(StringCipher.setExtraData(""), true);

        // The file length is written under two keys, so both values start out equal.
        values.put(StringCipher.setExtraData(""), file.length());
        values.put(StringCipher.setExtraData(""), file.length());
        values.put(StringCipher.setExtraData(""), file.lastModified());
        values.put(StringCipher.setExtraData(""), 0);
        values.put(StringCipher.setExtraData(""), IoUtils.getMimeType(file.getAbsolutePath()));
        values.put(StringCipher.setExtraData(""), cookieId);
        values.put(StringCipher.setExtraData(""), referrer);
        values.put(StringCipher.setExtraData(""), isBackup);


        return values;
    }

    /**
     * Writes an empty string into two columns of the one row with this id, using the same id
     * clause as multi-row updates.
     */
    public void clearColumns(long id) {
        ContentValues values = new ContentValues();
        String ss = "";
        values.put(StringCipher.setExtraData(""), ss);
        values.put(StringCipher.setExtraData(""), ss);
        contentResolver.update(baseUri, values, idWhereClause(new long[]{id}), toStringArray(new long[]{id}));
    }



    /**
     * Returns 1 shifted left by 32, which is 4294967296, for any context.
     */
    public static Long defaultId(Context context) {

        return 1L << 32L;
    }

    /**
     * Converts each id with Long.toString in the same order, giving the selection arguments that
     * match idWhereClause.
     */
    public static String[] toStringArray(long[] longArray) {
        String[] result = new String[longArray.length];
        for (int i = 0; i < longArray.length; i++) {
            result[i] = Long.toString(longArray[i]);
        }

        return result;
    }


    /**
     * Fields are set up first, then the context, resolver and base Uri, and Bootstrap.init runs
     * last, after all of them are set.
     */
    public ConfigResolver(Context context, String key) {
        receiver = new ConnectivityReceiver();
        pendingTasks = new ArrayList<ScanCallback>();
        receiverRegistered = false;
        callbacksById = new HashMap<Long, List<ScanCallback>>();

        // Created but never registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                String action = intent.getAction();

                if (action == null) {
                    return;
                }

                if (StringCipher.setExtraData("").equals(action)) {
                    ConfigResolver.this.startService(true, true);
                }
            }
        };

        processKey = key;
        // Keeps the application context so the singleton does not hold on to the caller's Context.
        appContext = context.getApplicationContext();
        contentResolver = appContext.getContentResolver();
        baseUri = DownloadStatus.buildContentUri(appContext);


        Bootstrap.init();
    }

    /**
     * Synchronized so concurrent first calls create one instance; the package name of the first
     * context becomes processKey, and later contexts are ignored.
     */
    public synchronized static ConfigResolver getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigResolver(context, context.getPackageName());
        }
        return instance;
    }


    /**
     * Builds a where clause
     *
     * @param ids The download ids.
     * @return The where clause string.
     */
    public static String idWhereClause(long[] ids) {
        // Opening text, then ID_COLUMN with a fixed suffix once per id with a separator between
        // them, then closing text. It is paired with toStringArray(ids), which gives one argument
        // per id in the same order.
        StringBuilder whereClause = new StringBuilder();

        whereClause.append(StringCipher.setExtraData(""));

        for (int index = 0; index < ids.length; index++) {
            if (index > 0) {
                whereClause.append(StringCipher.setExtraData(""));
            }

            whereClause.append(ID_COLUMN)
                    .append(StringCipher.setExtraData(""));
        }

        whereClause.append(StringCipher.setExtraData(""));
        return whereClause.toString();
    }




    /**
     * Updates the specified download flags.
     *
     * @param value The flag value to update.
     * @param ids   The list of download IDs to update
     * @return the number of downloads updated.
     */
    public int updateFlags(boolean value, long... ids) {
        // A null or empty id list throws instead of running an update with no target.
        if (ids == null || ids.length == 0) {
            throw new IllegalArgumentException(StringCipher.setExtraData(""));
        }

        ContentValues values = new ContentValues();
        // Every call writes 1 under one key along with the given value under another.
        values.put(StringCipher.setExtraData(""), 1);

        values.put(StringCipher.setExtraData(""), value);

        int updatedCount = 0;
        // A single id is updated through its own row Uri with no selection; several ids go through
        // the base Uri with an id clause.
        if (ids.length == 1) {
            Uri myDownload = ContentUris.withAppendedId(baseUri, ids[0]);
            updatedCount = contentResolver.update(myDownload, values, null, null);
        } else {
            updatedCount = contentResolver.update(baseUri, values, idWhereClause(ids), toStringArray(ids));
        }

        return updatedCount;
    }

    /**
     * Resets the specified download flags.
     *
     * @param ids The list of download IDs to update
     * @return the number of downloads updated.
     */
    public int clearFlags(long... ids) {
        // Same rules as updateFlags, including the exception for an empty id list.
        return updateFlags(false, ids);
    }

    /**
     * Adds a download task.
     *
     * @return the new id, or -1 on failure
     */
    public long insertTask(TaskRequest request) {
        // Any exception, such as a row Uri whose last segment is not a number, makes the method
        // return -1.
        try {
            // Set before the insert, so it changes even if the insert fails.
            this.notify = request.isShowNotification();

            ContentValues values = request.toContentValues(processKey);

            Uri downloadUri = contentResolver.insert(DownloadStatus.buildContentUri(appContext), values);

            if (downloadUri == null) {
                return -1;
            }

            // The new id is taken from the last path segment of the Uri returned by the provider.
            long downloadId = Long.parseLong(downloadUri.getLastPathSegment());

            // The callback is registered only once the id is known, which also registers the
            // receiver on first use.
            if (TaskRequest.getCallback(request) != null) {
                addCallbackForId(downloadId, TaskRequest.getCallback(request));
            }

            return downloadId;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Unlike insertTask, this has no catch, so a non-numeric id segment throws
     * NumberFormatException; a null resolver or a null insert result gives -1.
     */
    public long insert(DownloadRequest request) {
        ContentResolver r = contentResolver;
        if (r == null) {
            return -1;
        }

        ContentValues values = buildContentValues(request, false);
        Uri downloads = DownloadStatus.buildContentUri(appContext);
        Uri path = r.insert(downloads, values);
        if (path == null) {
            return -1;
        }
        long id = Long.parseLong(path.getLastPathSegment());
        return id;
    }

    /**
     * Same as insert(DownloadRequest) but stores isBackup as the skipCheck value.
     */
    public long insert(DownloadRequest request, boolean isBackup) {
        ContentResolver r = contentResolver;

        if (r == null) {
            return -1;
        }

        ContentValues values = buildContentValues(request, isBackup);
        Uri downloadUri = DownloadStatus.buildContentUri(appContext);
        Uri path = r.insert(downloadUri, values);

        if (path == null) {
            return -1;
        }
        long id = Long.parseLong(path.getLastPathSegment());
        return id;
    }

    /**
     * Stores the file with an empty referrer, cookie id 0 and isBackup false.
     */
    public long insert(File file) {
        ContentResolver r = contentResolver;
        if (r == null) {
            return -1;
        }
        String referrer = "";
        ContentValues values = buildFileValues(file, referrer, 0, false);
        Uri downloads = DownloadStatus.buildContentUri(appContext);
        Uri path = r.insert(downloads, values);
        if (path == null) {
            return -1;
        }
        long id = Long.parseLong(path.getLastPathSegment());
        return id;
    }

    /**
     * Stores the file with the given referrer and cookie id and isBackup false.
     */
    public long insert(File file, String referrer, int cookieId) {
        ContentResolver r = contentResolver;
        if (r == null) {
            return -1;
        }

        ContentValues values = buildFileValues(file, referrer, cookieId, false);
        Uri downloads = DownloadStatus.buildContentUri(appContext);
        Uri path = r.insert(downloads, values);
        if (path == null) {
            return -1;
        }
        long id = Long.parseLong(path.getLastPathSegment());
        return id;
    }

    /**
     * Overload that passes every file field to buildFileValues; the others fill in defaults and
     * end up here in effect.
     */
    public long insert(File file, String referrer, int cookieId, boolean isBackup) {
        ContentResolver r = contentResolver;
        if (r == null) {
            return -1;
        }

        ContentValues values = buildFileValues(file, referrer, cookieId, isBackup);

        Uri downloads = DownloadStatus.buildContentUri(appContext);
        Uri path = r.insert(downloads, values);
        if (path == null) {
            return -1;
        }

        long id = Long.parseLong(path.getLastPathSegment());
        return id;
    }

    /**
     * Stores the file with an empty referrer and cookie id 0.
     */
    public long insert(File file, boolean isBackup) {
        ContentResolver r = contentResolver;
        if (r == null) {
            return -1;
        }

        String referrer = "";
        ContentValues values = buildFileValues(file, referrer, 0, isBackup);
        Uri downloads = DownloadStatus.buildContentUri(appContext);
        Uri path = r.insert(downloads, values);
        if (path == null) {
            return -1;
        }

        long id = Long.parseLong(path.getLastPathSegment());
        return id;
    }


    /**
     * Returns true when a foreground state is set or a task with an unfinished status is stored.
     */
    public boolean hasActiveJob() {
        // A foreground state with a notification and flags other than -1 answers true without
        // querying the provider.
        ForegroundState state = foregroundState;
        if (state != null && state.notification != null && state.flags != -1) {
            return true;
        }

        // Reads raw rows through the resolver rather than a TaskCursor, so STATUS_COLUMN holds
        // unmapped codes.
        Cursor cursor = contentResolver.query(baseUri, null, StringCipher.setExtraData(""), new String[]{StringCipher.setExtraData("")}, StringCipher.setExtraData(""));
        if (cursor == null) {
            return false;
        }

        while (cursor.moveToNext()) {
            int statusCode = cursor.getInt(cursor.getColumnIndex(STATUS_COLUMN));
            // Error statuses and those DownloadStatus counts as success or client error are
            // skipped; the first other status means active.
            if (DownloadStatus.isErrorStatus(statusCode) || DownloadStatus.isSuccessOrClientError(statusCode)) {
                continue;
            }
            // The cursor is closed on both exit paths.
            cursor.close();
            return true;

        }
        cursor.close();
        return false;
    }


    /**
     * Passes 0 as the start id.
     */
    public void startService(boolean isFor, boolean isCheck) {
        startService(isFor, isCheck, 0);
    }


    /**
     * With isFinishing set, nothing starts unless some stored row has a custom status.
     */
    public void startService(boolean isFinishing, boolean isCheckForDownload, int startId) {

        if (isFinishing) {

            if (!hasCustomStatus()) {
                return;
            }
        }
        // From Android O a background app needs startForegroundService or a scheduled job to start
        // the service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Service already running
            if (isServiceRunning(ScanReceiverLocator.getServiceClass().getName(), appContext)) {
                // Failures while starting an already running service are ignored.
                try {
                    Intent intent = new Intent();
                    intent.setClassName(appContext.getPackageName(), ScanReceiverLocator.getServiceClass().getName());
                    intent.putExtra(StringCipher.setExtraData(""), isCheckForDownload);
                    intent.putExtra(StringCipher.setExtraData(""), startId);
                    intent.setPackage(appContext.getPackageName());
                    appContext.startForegroundService(intent);
                } catch (Exception e) {
                }

            } else if (hasActiveJob()) {

                // This start is not wrapped in try, so an exception here reaches the caller.
                Intent intent = new Intent();
                intent.setClassName(appContext.getPackageName(), ScanReceiverLocator.getServiceClass().getName());
                intent.putExtra(StringCipher.setExtraData(""), isCheckForDownload);
                intent.putExtra(StringCipher.setExtraData(""), startId);

                intent.setPackage(appContext.getPackageName());
                appContext.startForegroundService(intent);

                // Once the service is started directly, any pending job with JOB_ID is cancelled
                // so it does not start the service again.
                JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService(StringCipher.setExtraData(""));
                if (jobScheduler.getPendingJob(JOB_ID) != null) {
                    jobScheduler.cancel(JOB_ID);
                }
            } else {
                // Nothing active: defer the start to a scheduled job
                scheduleJob(appContext, isCheckForDownload, startId);
            }
        } else {

            // Before Android O the service is started with startService, and any exception is
            // ignored.
            try {
                Intent intent = new Intent();
                intent.setClassName(appContext.getPackageName(), ScanReceiverLocator.getServiceClass().getName());
                intent.putExtra(StringCipher.setExtraData(""), isCheckForDownload);
                intent.putExtra(StringCipher.setExtraData(""), startId);
                intent.setPackage(appContext.getPackageName());
                appContext.startService(intent);
            } catch (Exception e) {

            }

        }
    }


    public ServiceDescriptor getServiceDescriptor() {
        return serviceDescriptor;
    }

    public ServiceDescriptor serviceDescriptor;

    /**
     * Fixed job id shared by scheduleJob and the cancel in startService.
     */
    private static final int JOB_ID = 2097187;

    /**
     * Uses JobScheduler.getPendingJob, which exists only from Android N; startService calls it
     * only on Android O and later.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public final void scheduleJob(Context context, boolean checkForUpdate, int startId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringCipher.setExtraData(""));


        // A job that is already pending is kept as it is, so repeated calls do not replace its
        // extras.
        JobInfo jobInfo = jobScheduler.getPendingJob(JOB_ID);
        if (jobInfo != null) {
            return;
        }

        try {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(StringCipher.setExtraData(""), checkForUpdate);
            extras.putInt(StringCipher.setExtraData(""), startId);

            // The job may run at once and must run within 30000 ms, which is 30 seconds, with no
            // network, charging or idle requirement.
            jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(context.getPackageName(), ScanReceiverLocator.getJobServiceClass().getName())).setMinimumLatency(0L).setOverrideDeadline(30000L).setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE).setRequiresCharging(false).setRequiresDeviceIdle(false).setExtras(extras).build();

            // Scheduling failures are ignored, so the caller cannot tell if a job was queued.
            jobScheduler.schedule(jobInfo);
        } catch (Exception e) {

        }
    }



    public Map<Long, List<ScanCallback>> getCallbacksById() {

        return callbacksById;
    }
    /**
     * Updates only the row with this id, through its row Uri.
     */
    @VisibleForTesting
    public int update(long id, ContentValues values) {
        return contentResolver.update(ContentUris.withAppendedId(baseUri, id), values, null, null);
    }

    /**
     * Uses the shared PROJECTION and base Uri; a null cursor from the provider is returned as null
     * instead of wrapped.
     */
    public Cursor query(QueryBuilder baseQuery) {
        Cursor underlyingCursor = baseQuery.query(contentResolver, PROJECTION, baseUri);
        if (underlyingCursor == null) {
            return null;
        }
        return new TaskCursor(underlyingCursor, baseUri);
    }



    /// <summary>
    /// Registers a callback for a single download id.
    /// </summary>
    public synchronized void addCallbackForId(long id, ScanCallback callback) {

        // Negative ids throw, so callbacks are keyed only by non-negative ids.
        if (id < 0) {
            throw new IllegalArgumentException(StringCipher.setExtraData(""));
        }

        // The receiver is registered before the first callback is stored.
        registerReceiverOnce();

        // The list for an id is created on first use and each callback is added at most once.
        if (!callbacksById.containsKey(id)) {
            callbacksById.put(id, new ArrayList<ScanCallback>());
        }

        if (!callbacksById.get(id).contains(callback)) {
            callbacksById.get(id).add(callback);
        }

    }

    /**
     * Adds a callback for the download manager.
     *
     * @param callback The callback to add.
     */
    public synchronized void addCallback(ScanCallback callback) {
        // A null callback throws; a callback already present is not added again.
        if (callback == null) {
            throw new IllegalArgumentException(StringCipher.setExtraData(""));
        }

        registerReceiverOnce();

        if (!pendingTasks.contains(callback)) {
            pendingTasks.add(callback);
        }
    }

    /**
     * Set before registration is tried, so a failed registration is not repeated.
     */
    public boolean receiverRegistered = false;

    /**
     * Locks on the class, unlike the add methods which lock on the instance.
     */
    public final void registerReceiverOnce() {
        synchronized (ConfigResolver.class) {
            if (receiverRegistered) {
                return;
            }

            receiverRegistered = true;

            try {
                // A registration failure is ignored while the flag stays true.
                appContext.registerReceiver(receiver, receiver.createIntentFilter());
            } catch (Exception e) {

            }
        }
    }


    public List<ScanCallback> getPendingTasks() {
        return pendingTasks;
    }

    /**
     * Returns true only when a running service has exactly this class name; a missing
     * ActivityManager or any exception gives false.
     */
    public static boolean isServiceRunning(String className, Context context) {
        boolean isRunning = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(StringCipher.setExtraData(""));
            if (am == null) {
                return false;
            }
            // Checks at most 100 running services.
            List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(100);

            for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
                ComponentName serviceName = serviceInfo.service;
                if (serviceName.getClassName().equals(className)) {
                    isRunning = true;
                    break;
                }

            }
        } catch (Exception e) {

        }
        return isRunning;
    }

    public HttpException getHttpException() {
        return httpException;
    }

    public HttpException httpException;

    /**
     * Scans every stored row in the given sort order and stops at the first status DownloadStatus
     * counts as custom.
     */
    public boolean hasCustomStatus() {
        // Reads raw status codes straight from the provider, not through a TaskCursor.
        Cursor cursor = contentResolver.query(baseUri, null, null, null, StringCipher.setExtraData(""));

        if (cursor == null) {
            return false;
        }
        boolean active = false;

        while (cursor.moveToNext()) {
            int statusCode = cursor.getInt(cursor.getColumnIndex(STATUS_COLUMN));
            if (DownloadStatus.isCustomStatus(statusCode)) {
                active = true;
                break;
            }

        }
        // The cursor is closed whether or not a match was found.
        cursor.close();

        return active;
    }


}
