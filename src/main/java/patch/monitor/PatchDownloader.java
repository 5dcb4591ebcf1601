/*
 * Downloads a patch file in the background with OkHttp and computes a digest while writing, then
 * compares it with the expected value from PatchInfo. download creates a DownloadManager on first
 * use, and that manager allows only one task in flight. A request made while another is pending is
 * dropped and its callback is not called. Each DownloadTask makes up to three attempts with
 * growing pauses, and it calls the callback only for a file that passed the check.
 */
package patch.monitor;

import app.startup.init.StringCipher;
import app.util2.HexDigest;
import patch.download.DownloadCallback;
import patch.download.PatchInfo;
import crash.util.io.stream.StreamCloser;
import bolts.Continuation;
import bolts.Task;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 补丁下载器
 */
@SuppressLint("LongLogTag")
public final class PatchDownloader {

    public static Downloader downloader;

    public static void download(PatchInfo info, File output, DownloadCallback callback) {
        // Created on first use without a lock; a Downloader placed in the public field before the
        // first call is used instead.
        if (downloader == null) {
            downloader = new DownloadManager();
        }

        downloader.download(info, output, callback);
    }

    public interface Downloader {

        void download(PatchInfo info, File file, DownloadCallback callback);
    }

    /**
     * 下载管理器
     */
    public static final class DownloadManager implements Downloader {

        public final AtomicReference<DownloadTask> pending = new AtomicReference<>(null);

        public final OkHttpClient client = new OkHttpClient.Builder().build();

        @Override
        public final void download(PatchInfo info, File file, DownloadCallback callback) {
            final DownloadTask task = new DownloadTask(client, info, file, callback);

            // Only one task runs at a time; if another is still pending, this request is dropped
            // and its callback never fires.
            if (pending.compareAndSet(null, task)) {
                final Task<Object> background = Task.callInBackground(task);
                background.continueWith(new Continuation<Object, Object>() {

                    @Override
                    public final Object then(Task<Object> completed) {
                        // Clears the slot only if it still holds this task, whether the task
                        // finished or threw, so the next download can start.
                        pending.compareAndSet(task, null);
                        return null;
                    }
                });
            }
        }
    }

    /**
     * 下载任务
     */
    public static final class DownloadTask implements Callable {

        public OkHttpClient client;

        public PatchInfo info;
        public DownloadCallback callback;

        public final File file;

        public DownloadTask(OkHttpClient client, PatchInfo info, File output, DownloadCallback callback) {
            this.client = client;
            this.info = info;
            this.file = output;
            this.callback = callback;
        }

        // 下载文件
        public final boolean downloadAndVerify() {
            FileOutputStream fos = null;
            InputStream inputStream = null;
            try {
                // The algorithm name comes from StringCipher; if it is unknown,
                // NoSuchAlgorithmException is reported and the attempt fails.
                final MessageDigest digest = MessageDigest.getInstance(StringCipher.setExtraData(""));

                // Opened before the request, so each attempt truncates whatever an earlier failed
                // attempt wrote.
                fos = new FileOutputStream(file);

                final Request request = new Request.Builder().url(info.getUrl()).build();

                inputStream = client.newCall(request).execute().body().byteStream();
                byte[] buffer = new byte[1024];
                int length;

                // Loops while read returns a positive count; -1 at the end of the stream stops it.
                while ((length = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                    // 消息摘要是完整的消息或者数据块的一个简洁的、唯一的表示。在计算机安全中，消息摘要是用于确保你获取到的文件没有被篡改过
                    digest.update(buffer, 0, length);
                }

                String md5 = HexDigest.toHex(digest.digest());

                // Passes only when the hex digest equals the expected string exactly, so letter
                // case must match.
                return md5 != null && md5.equals(info.getMd5());
            } catch (IOException | NoSuchAlgorithmException e) {
                // IO and missing-algorithm failures are reported locally with their message; in
                // every case the attempt then returns false below.
                StatReporter.reportLocal(StringCipher.setExtraData(""), e.getMessage());
            } catch (Exception e) {
                // 其他异常不上报，按本次下载失败处理
            } finally {
                if (fos != null) {
                    StreamCloser.closeQuietly(fos);
                }

                if (inputStream != null) {
                    StreamCloser.closeQuietly(inputStream);
                }
            }

            return false;
        }

        @Override
        public final Object call() {
            boolean isSuccessful = false;
            // Makes up to three attempts; after each failed one it sleeps i+1 seconds, so three
            // failures wait 1, 2 and then 3 seconds, six in all.
            for (int i = 0; i < 3; ++i) {
                if (downloadAndVerify()) {
                    isSuccessful = true;
                    break;
                }

                // 最多尝试3次，每次失败后等待 (i + 1) 秒
                SystemClock.sleep((i + 1) * 1000);
            }

            if (isSuccessful) {
                // Runs on the background thread; when all attempts fail the callback hears
                // nothing.
                callback.onDownloaded(file);
            }
            return null;
        }
    }
}
