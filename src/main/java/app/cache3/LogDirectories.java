/*
 * Builds crash-report paths under the app's files directory and removes old entries. getCrashDir
 * creates files/crash on each call, while getNamedFilesDir creates files/crash_saved only when
 * asked. createTimestampDir makes a subdirectory named by the current epoch milliseconds, but
 * newLogFile only names a file and creates nothing.
 */
package app.cache3;

import app.filekind.FileUtils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/* Where crash reports live: one directory per crash (and its log file) under files/crash, reports kept for sending under files/crash_saved. */
public final class LogDirectories {

    public static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(7);

    public static File getCrashDir(Context context) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        return dir;
    }

    public static File getNamedFilesDir(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), "crash_saved");
        if (create) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File createTimestampDir(Context context) {
        File dir = new File(getCrashDir(context), String.valueOf(System.currentTimeMillis()));
        dir.mkdirs();
        return dir;
    }

    public static File newLogFile(Context context) {
        return new File(getCrashDir(context), System.currentTimeMillis() + ".log");
    }

    /**
     * Entries in either directory last modified more than seven days ago are deleted with their
     * contents. A directory that does not exist lists as null and is skipped.
     */
    public static void purgeStaleLogs(Context context) {
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        for (File dir : new File[]{getCrashDir(context), getNamedFilesDir(context, false)}) {
            File[] children = dir.listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.lastModified() < oldest) {
                    delete(child);
                }
            }
        }
    }

    public static void clearAllDirs(Context context) {
        delete(getCrashDir(context));
        delete(getNamedFilesDir(context, false));
    }

    /**
     * An IOException from deletion is swallowed, so purge moves on to the next entry and
     * clearAllDirs to the next directory.
     */
    private static void delete(File file) {
        try {
            FileUtils.deleteRecursively(file);
        } catch (IOException ignored) {
        }
    }
}
