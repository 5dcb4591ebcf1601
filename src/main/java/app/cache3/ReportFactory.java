/*
 * Builds an ArchiveCache for a throwable, backed by a fresh timestamped directory and a new log
 * file from LogDirectories.
 */
package app.cache3;

import android.content.Context;

/**
 * Factory for creating ArchiveCache instances.
 */
public class ReportFactory {

    public static ArchiveCache createReport(Context context, Throwable throwable) {
        ArchiveCache report = new ArchiveCache(
                LogDirectories.createTimestampDir(context),
                LogDirectories.newLogFile(context),
                throwable);
        return report;
    }
}
