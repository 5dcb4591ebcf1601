/*
 * Queues file downloads through ConfigResolver, reports their status, and passes task events from
 * the resolver on to progress, failure, start and success notifications. Creating an instance
 * registers downloadListener with the resolver, and the initialized flag keeps this to one
 * registration per instance. enqueueDownload removes any old file of the same name, builds a
 * TaskRequest, inserts it and returns the new id, which getStatus and delete then take.
 */
package app.ui.dialog2;

import app.analytics.ConfigResolver;
import app.analytics.ScanCallback;
import app.download.DownloadTask;
import app.cache.store.CacheManager;
import app.startup.init.StringCipher;

import app.base.context.AppContext;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class DownloadHelper extends CacheManager {

    /**
     * Set the first time registerListener runs, so later calls on the same instance skip adding
     * the callback again.
     */
    public boolean initialized = false;

    /**
     * Maps each resolver callback to one notification call. Ids are narrowed to int for the
     * progress and failure calls, and complete and deleteById do nothing.
     */
    public final ScanCallback downloadListener = new ScanCallback() {
        @Override
        public void add(DownloadTask request) {
            if (request != null) {
                notifyProgress((int) request.downloadId, request.downloadedBytes, request.totalBytes);
            }
        }

        @Override
        public void resume(DownloadTask request) {
            if (request != null) {
                notifyFailure((int) request.downloadId, request.errorMessage);
            }
        }

        @Override
        public void cancel(DownloadTask request) {
            notifyStart(request.downloadId);
        }

        @Override
        public void complete(DownloadTask request) {
        }

        @Override
        public void cancelById(long id) {
            notifySuccess(id);
        }

        @Override
        public void deleteById(long id) {
        }

        @Override
        public void pause(DownloadTask request) {
            notifyProgress((int) request.downloadId, request.progress);
        }

        @Override
        public void resumeById(long id) {
            notifyProgress(id);
        }

        @Override
        public void start(DownloadTask request) {
            if (request != null) {
                broadcastStart(request.downloadId, request.path);
            }
        }
    };

    static {
        StringCipher.setExtraData("");
    }

    public DownloadHelper() {
        synchronized (DownloadHelper.class) {
            registerListener(AppContext.getContext());
        }
    }

    @Override
    public int getType() {
        return 16;
    }

    @Override
    public void delete(Context context, long downloadId) {
        // Passes the single id to clearFlags as a one-element array.
        ConfigResolver downloadStore = ConfigResolver.getInstance(context);
        downloadStore.clearFlags(new long[]{downloadId});
    }

    public long enqueueDownload(Context context, String uri, String name, String title, String description, boolean showInDownload, boolean highPriority) {
        ConfigResolver downloadStore = ConfigResolver.getInstance(context);
        ConfigResolver.TaskRequest req = new ConfigResolver.TaskRequest(Uri.parse(uri));

        // Any existing file with the target name is deleted first, so the new download starts with
        // an empty destination path.
        File file = new File(getDirectory(context), name);
        if (file.exists()) {
            file.delete();
        }

        req.setDestination(getDirectory(context).getPath(), name);
        req.metered = false;
        req.visible = showInDownload;
        // High priority maps to 2, and normal priority maps to -1.
        req.setPriority(highPriority ? 2 : -1);
        req.setTitle(title);
        req.description = description;

        return downloadStore.insertTask(req);
    }

    @Override
    public long enqueueDownload(Context context, String uri, String name, String title, boolean showInDownload, boolean highPriority) {
        // This overload has no description parameter, so it takes one from StringCipher and calls
        // the full version.
        return enqueueDownload(context, uri, name, title, StringCipher.setExtraData(""), showInDownload, highPriority);
    }

    @Override
    public boolean isSupported(int type) {
        // Returns true only for 1, 2, 4, 32 and 64. For example, 8 or 16 gives false.
        switch (type) {
            case 1:
                // fall=through
            case 2:
                // fall=through
            case 4:
                // fall=through
            case 32:
                // fall=through
            case 64:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getPriority() {
        return 8;
    }

    @Override
    public int getStatus(Context context, long downloadId) {
        ConfigResolver.QueryBuilder query = new ConfigResolver.QueryBuilder();
        query.setIds(downloadId);
        ConfigResolver downloadStore = ConfigResolver.getInstance(context);
        Cursor cursor = downloadStore.query(query);
        // 16 is returned when the cursor is null or has no row for this id.
        int status = 16;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is read because the query filters on one id. Once a cursor is
                // obtained it is always closed.
                status = cursor.getInt(cursor.getColumnIndex(StringCipher.setExtraData("")));
            }
            cursor.close();
        }
        return status;
    }

    public final void registerListener(Context context) {
        // Locking on the instance makes the check and the set of initialized happen as one step,
        // so two threads cannot both add the callback.
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                ConfigResolver downloadStore = ConfigResolver.getInstance(context);
                downloadStore.addCallback(downloadListener);
            }
        }
    }
}
