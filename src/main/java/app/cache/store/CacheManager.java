/*
 * Base class for download managers: subclasses enqueue, delete and query downloads and report
 * their type and priority. This class keeps one listener and forwards start, progress, success and
 * failure to it. Each notify method does nothing while no listener is set.
 */
package app.cache.store;

import android.content.Context;

import java.io.File;

/* The update module's download manager: enqueues and queries downloads, and hands their progress to its listener. */
public abstract class CacheManager {

    public interface Listener {
        void onStart(long id, String path);

        void onProgress(long id, long downloaded, long total);

        void onSuccess(long id);

        void onFailure(long id, String error);
    }

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public abstract int getType();

    public abstract void delete(Context context, long downloadId);

    public abstract long enqueueDownload(Context context, String uri, String name, String title, boolean showInDownload, boolean highPriority);

    public abstract boolean isSupported(int type);

    public abstract int getPriority();

    public abstract int getStatus(Context context, long downloadId);

    /**
     * Uses the external app files directory, or the internal files directory when external storage
     * gives null.
     */
    public File getDirectory(Context context) {
        File directory = context.getExternalFilesDir(null);
        return directory != null ? directory : context.getFilesDir();
    }

    public void broadcastStart(long id, String path) {
        if (listener != null) {
            listener.onStart(id, path);
        }
    }

    /**
     * Reports the start with a null path.
     */
    public void notifyStart(long id) {
        broadcastStart(id, null);
    }

    public void notifyProgress(int id, long downloaded, long total) {
        if (listener != null) {
            listener.onProgress(id, downloaded, total);
        }
    }

    /**
     * A percent is sent as downloaded out of a total of 100, so 40 arrives as (40, 100).
     */
    public void notifyProgress(int id, int percent) {
        notifyProgress(id, percent, 100L);
    }

    /**
     * Sends -1 for both sizes, for progress reported without numbers.
     */
    public void notifyProgress(long id) {
        if (listener != null) {
            listener.onProgress(id, -1L, -1L);
        }
    }

    public void notifySuccess(long id) {
        if (listener != null) {
            listener.onSuccess(id);
        }
    }

    public void notifyFailure(int id, String error) {
        if (listener != null) {
            listener.onFailure(id, error);
        }
    }
}
