// Checks that a download's destination has room for the bytes about to be written (498 when it has not).
package app.analytics;

import java.io.File;

public class CompletionCallback {
    public void reserve(int progress, String path, long bytes) throws HttpException {
        File dir = new File(path).getAbsoluteFile().getParentFile();
        if (dir != null && dir.getUsableSpace() < bytes) {
            throw new HttpException(498, "Insufficient space to write " + path);
        }
    }

    public void release(int progress, String path, long bytes) throws HttpException {
        reserve(progress, path, bytes);
    }
}
