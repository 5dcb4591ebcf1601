package crash.util.io.stream;

import java.io.Closeable;
import java.io.IOException;

/* Closes a stream (or any Closeable), ignoring null and the IOException of closing. */
public final class StreamCloser {

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
