/*
 * Callbacks for download lifecycle events, taking either the task itself or only its numeric
 * download id for delete, cancel and resume.
 */
package app.analytics;

import app.download.DownloadTask;

public interface ScanCallback {
  void start(final DownloadTask request);

  void pause(final DownloadTask request);

  void resume(final DownloadTask request);

  void complete(final DownloadTask request);

  void cancel(final DownloadTask request);

  void add(final DownloadTask request);

  void deleteById(final long downloadId);

  void cancelById(final long downloadId);

  void resumeById(final long downloadId);
}
