/*
 * Tracks downloaded files waiting for the system media scanner and writes each scan result back to
 * its download row. Files queued while the scanner is disconnected wait in the map and are all
 * scanned once the connection comes up. A completed scan removes its entry on a new thread and
 * updates the row under the download content URI. The scanner object is the lock that guards the
 * map.
 */
package app.analytics;

import app.startup.init.StringCipher;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.HashMap;

/**
 * Message queue for keeping track of media files that needs to be indexed in the system.
 */
public class MediaScanQueue implements MediaScannerConnection.MediaScannerConnectionClient {
  public final Context context;
  public final MediaScannerConnection scanner;
  /**
   * Keyed by path, so queueing the same path twice keeps only the later entry, and one completion
   * removes it.
   */
  public HashMap<String, ScanEntry> pendingScans = new HashMap<>();

  public MediaScanQueue(final Context context) {
    this.context = context;
    this.scanner = new MediaScannerConnection(context, this);
  }

  public void release() {
    scanner.disconnect();
  }

  /**
   * Adds a media resource to the queue
   */
  public void queueScan(final DownloadRequest item) {
    synchronized (scanner) {
      final ScanEntry entry = new ScanEntry(item.mediaId, item.path, item.mimeType);
      pendingScans.put(entry.path, entry);

      // When connected, the file is scanned at once; otherwise the connect call leads to
      // onMediaScannerConnected, which scans every pending entry, including this one.
      if (scanner.isConnected()) {
        entry.scan(scanner);
      } else {
        scanner.connect();
      }
    }
  }

  @Override
  public void onMediaScannerConnected() {
    synchronized (scanner) {
      // Entries stay in the map until their scan completes, so a later connection scans any that
      // are still pending.
      for (final ScanEntry entry : pendingScans.values()) {
        entry.scan(scanner);
      }
    }
  }

  @Override
  public void onScanCompleted(final String path, final Uri uri) {
    // The content resolver update runs on its own thread rather than on the scanner's callback
    // thread.
    final Thread thread = new ShadowThread(new Runnable() {
      @Override
      public void run() {
        ScanEntry entry;
        synchronized (scanner) {
          entry = pendingScans.remove(path);
        }

        // A completion for a path that is not in the map is only logged.
        if (entry == null) {
          Log.w(StringCipher.setExtraData(""),
              StringCipher.setExtraData("") + path);
          return;
        }

        final ContentValues values = new ContentValues();
        values.put(StringCipher.setExtraData(""), 1);
        if (uri != null) {
          values.put(StringCipher.setExtraData(""), uri.toString());
        }

        final ContentResolver resolver = context.getContentResolver();

        final int result = resolver.update(ContentUris.withAppendedId(
            DownloadStatus.buildContentUri(context), entry.mediaId),
            values, null, null);
        if (result == 0 && uri != null) {
          // no download row was updated, so drop the media store record
          resolver.delete(uri, null, null);
        }
      }
    }, StringCipher.setExtraData(""));
    ShadowThread.setThreadName(thread,
        StringCipher.setExtraData(""));
    thread.start();
  }

  public static class ScanEntry {
    public final long mediaId;
    public final String path;
    public final String mimeType;

    public ScanEntry(long mediaId, String path, String mimeType) {
      this.mediaId = mediaId;
      this.path = path;
      this.mimeType = mimeType;

      SystemClock.elapsedRealtime();
    }

    public void scan(MediaScannerConnection scanner) {
      scanner.scanFile(path, mimeType);
    }
  }
}
