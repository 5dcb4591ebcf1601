/*
 * Runs an external command at crash time and hands its standard output stream to the memory store
 * as a file.
 */
package crash.core.collect;

import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

import java.util.ArrayList;
import java.util.List;

public class LogcatCollector extends CrashHandler {
    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable th) {
        List<String> processCommand = new ArrayList<String>();
        // These six strings make up the command line, and their order is the argument order passed
        // to exec.
        processCommand.add(StringCipher.setExtraData(""));
        processCommand.add(StringCipher.setExtraData(""));
        processCommand.add(StringCipher.setExtraData(""));
        processCommand.add(StringCipher.setExtraData(""));
        processCommand.add(StringCipher.setExtraData(""));
        processCommand.add(StringCipher.setExtraData(""));

        try {
            //执行命令，并保存其输出
            Process pros = Runtime.getRuntime().exec(processCommand.toArray(new String[processCommand.size()]));
            // The store receives the live stream rather than collected text; any failure to start
            // the process is swallowed, leaving no entry.
            store.getMemoryStore().putFile(StringCipher.setExtraData(""), pros.getInputStream());
        } catch (Throwable ignored) {
        }
    }
}
