package crash.core.collect;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

/**
 * Utility for obtaining internal/external storage information.
 */
public class StorageInfoCollector extends CrashHandler {

    /**
     * Compares the external storage state with the expected state.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(StringCipher.setExtraData(""));
    }

    /**
     * Format a size to a readable String, dividing by 1024 up to two times and appending a unit.
     */
    public static String formatSize(long blocks) {
        String unit = null;
        if (blocks >= 1024) {
            unit = StringCipher.setExtraData("");
            blocks /= 1024;

            if (blocks >= 1024) {
                unit = StringCipher.setExtraData("");
                blocks /= 1024;
            }
        }
        StringBuilder sb = new StringBuilder(Long.toString(blocks));
        if (unit != null) {
            sb.append(unit);
        }
        return sb.toString();
    }

    public static String externalStorageTotal() {
        if (isExternalStorageMounted()) {
            File externalFile = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalFile.getPath());
            long blockSize = (Build.VERSION.SDK_INT >= 18) ? statFs.getBlockSizeLong() : statFs.getBlockSize();
            long blockCounts = (Build.VERSION.SDK_INT >= 18) ? statFs.getBlockCountLong() : statFs.getBlockCount();
            long totalSize = blockSize * blockCounts;
            return formatSize(totalSize);
        }
        return null;
    }

    public static String externalStorageAvailable() {
        if (isExternalStorageMounted()) {
            File externalFile = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(externalFile.getPath());
            long blockSize = (Build.VERSION.SDK_INT >= 18) ? statFs.getBlockSizeLong() : statFs.getBlockSize();
            long availableBlocks = (Build.VERSION.SDK_INT >= 18) ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks();
            long availableSize = blockSize * availableBlocks;
            return formatSize(availableSize);
        }
        return null;
    }

    public static String internalStorageAvailable() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (Build.VERSION.SDK_INT >= 18) ? statFs.getBlockSizeLong() : statFs.getBlockSize();
        long availableBlocks = (Build.VERSION.SDK_INT >= 18) ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks();
        long availableSize = blockSize * availableBlocks;
        return formatSize(availableSize);
    }

    public static String internalStorageTotal() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (Build.VERSION.SDK_INT >= 18) ? statFs.getBlockSizeLong() : statFs.getBlockSize();
        long blockCounts = (Build.VERSION.SDK_INT >= 18) ? statFs.getBlockCountLong() : statFs.getBlockCount();
        long totalSize = blockSize * blockCounts;
        return formatSize(totalSize);
    }

    ///////////////////////////////////////////////////////////////////////////
    // impl: CrashHandler
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void handleCrash(CacheStore cacheStore, Thread thread, Throwable throwable) {
        CacheStore.MemoryStore memoryStore = cacheStore.getMemoryStore();
        memoryStore.putValue(StringCipher.setExtraData(""), internalStorageAvailable());
        memoryStore.putValue(StringCipher.setExtraData(""), internalStorageTotal());
        memoryStore.putValue(StringCipher.setExtraData(""), externalStorageAvailable());
        memoryStore.putValue(StringCipher.setExtraData(""), externalStorageTotal());
    }
}
