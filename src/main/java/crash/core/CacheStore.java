package crash.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/* Where a crash report's collectors put what they collect: values and small files in memory, big files in its directory. */
public interface CacheStore extends Serializable {

    /* Which part of an entry marks it as already reported, so that a repeat is left out. */
    enum FilterStrategy {
        STACK,
        REPORT,
        BOTH,
        ANY
    }

    interface MemoryStore extends Serializable {
        void putValue(String key, String value);

        void putFile(String name, File file) throws FileNotFoundException;

        void putFile(String name, InputStream content);

        void putFile(String name, String content);

        byte[] getFile(String name);
    }

    interface FileStore extends Serializable {
        FileOutputStream putByStream(String path) throws FileNotFoundException;

        File putByFile(String path);

        void putByCopy(String path, File content) throws IOException;
    }

    FileStore getFileStore();

    MemoryStore getMemoryStore();

    void setFilterStrategy(String name, FilterStrategy filter);
}
