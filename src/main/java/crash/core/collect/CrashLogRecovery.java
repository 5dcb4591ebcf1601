/*
 * Recovers earlier crash output for this package into the current crash's file store. It first
 * scans a fixed log file for a block that starts at a marker line mentioning the package name and
 * ends at a second marker, and copies that block into a new store file. Only if no block is found
 * does it copy each file in a fixed directory whose name contains the package name. Each copied
 * entry is flagged for REPORT filtering.
 */
package crash.core.collect;

import android.content.Context;

import app.filekind.FileUtils;
import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

public class CrashLogRecovery extends CrashHandler {
    public Context context;

    public CrashLogRecovery(Context context) {
        this.context = context;
    }

    @Override
    public void handleCrash(final CacheStore store, Thread thread, Throwable throwable) {
        final String packageName = context.getPackageName();
        final File oldLog = new File(StringCipher.setExtraData(""));
        boolean recovered = false;
        if (oldLog.exists()) {
            try {
                //在之前的log中搜索属于本app的log,并复制到当前的crash log
                final File newLog = store.getFileStore().putByFile(StringCipher.setExtraData(""));

                // The strategy is set before any reading begins.
                store.setFilterStrategy(StringCipher.setExtraData(""), CacheStore.FilterStrategy.REPORT);
                BufferedReader reader = new BufferedReader(new FileReader(oldLog));
                FileWriter writer = new FileWriter(newLog);

                String line;
                String lastline = "";
                boolean found = false;
                boolean reading = false;
                // Each pass writes the previous line rather than the current one, so the copied
                // block runs from the line before the start match through the end-marker line,
                // which is written directly.
                while (null != (line = reader.readLine())) {
                    // A start match is only looked for while not already copying, so a later start
                    // marker inside a block does not restart it.
                    if (!reading && line.contains(StringCipher.setExtraData("")) && line.contains(packageName)) {
                        recovered = found = reading = true;
                    }
                    if (reading) {
                        writer.write(lastline + '\n');
                    }
                    // This is checked after the write, so a line that both starts and ends a block
                    // closes it at once.
                    if (reading && line.contains(StringCipher.setExtraData(""))) {
                        reading = false;
                        writer.write(line + '\n');
                    }
                    lastline = line;
                }
                writer.flush();
                FileUtils.close(writer);
                FileUtils.close(reader);

                // With no matching block, the empty file created by putByFile is removed.
                if (!found && newLog.exists()) {
                    newLog.delete();
                }
            } catch (Throwable ignored) {
            }
        }
        // A block from the log file is enough; the directory fallback runs only when none was
        // found.
        if (recovered) {
            return;
        }
        //如果没有找到本app的log，尝试复制目录中文件名包含包名的文件。
        File crashDir = new File(StringCipher.setExtraData(""));
        if (crashDir.exists()) {
            File[] filesByPkg = crashDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.contains(packageName);
                }
            });
            if (filesByPkg != null) {
                for (File crash : filesByPkg) {
                    try {
                        String name = crash.getName();
                        // A copy gets the shared name prefix when it lacks one, so
                        // startsWithPrefix recognises it.
                        if (!name.startsWith(StringCipher.setExtraData(""))) {
                            name = StringCipher.setExtraData("") + name;
                        }
                        store.getFileStore().putByCopy(name, crash);
                        store.setFilterStrategy(StringCipher.setExtraData(""), CacheStore.FilterStrategy.REPORT);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * A null name returns false.
     */
    public static boolean startsWithPrefix(String name) {
        return null != name && name.startsWith(StringCipher.setExtraData(""));
    }
}
