/*
 * Attaches a file at a cipher-decoded path to the crash memory store, and swallows any failure so
 * handleCrash returns normally.
 */
package crash.core.collect;

import crash.core.CacheStore;
import crash.core.CrashHandler;
import app.startup.init.StringCipher;

import java.io.File;

public class DumpFileHandler extends CrashHandler {

    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable throwable) {

        File dumpFile = new File(StringCipher.setExtraData(""));

        try {
            store.getMemoryStore().putFile(StringCipher.setExtraData(""), dumpFile);
        } catch (Throwable ignore) {
        }
    }

}
