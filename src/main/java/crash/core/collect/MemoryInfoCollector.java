/*
 * Records the heap in use and the heap limit as readable strings. On an OutOfMemoryError it also
 * writes a heap dump into the file store, but only when the data partition has room for it.
 */
package crash.core.collect;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

import java.io.File;
import java.io.IOException;

public class MemoryInfoCollector extends CrashHandler {
    //导出hprof文件时，除已用内存外还需预留的存储空间为100M
    private static final long HPROF_SPACE_LIMIT = 100 * 1024 * 1024;

    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable th) {
        Runtime rt = Runtime.getRuntime();
        final long total = rt.totalMemory();
        final long free = rt.freeMemory();
        final long max = rt.maxMemory();
        store.getMemoryStore().putValue(StringCipher.setExtraData(""), formatBytes(total - free));
        store.getMemoryStore().putValue(StringCipher.setExtraData(""), formatBytes(max));
        try {
            //如果是OOM且存储空间足够，试图生成hprof文件
            final long availableInternalMemory = getAvailableStorage();
            // Free storage must exceed the heap in use plus the margin; with 200 MiB in use, more
            // than 300 MiB must be free.
            final boolean isOOM = th instanceof OutOfMemoryError && availableInternalMemory > (total - free) + HPROF_SPACE_LIMIT;
            if (isOOM) {
                File oomHprof = store.getFileStore().putByFile(StringCipher.setExtraData(""));
                Debug.dumpHprofData(oomHprof.getAbsolutePath());
                // STACK filtering is applied only after the dump call returns without an
                // IOException.
                store.setFilterStrategy(StringCipher.setExtraData(""), CacheStore.FilterStrategy.STACK);
            }
        } catch (IOException ignored) {
        }
    }

    /** 获取剩余可用空间 */
    public static long getAvailableStorage() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        final long blockSize;
        final long availableBlocks;
        // From API 18 the long getters are used; on older versions the int results are widened to
        // long before multiplying, so the product cannot overflow int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } else {
            blockSize = statFs.getBlockSize();
            availableBlocks = statFs.getAvailableBlocks();
        }
        return availableBlocks * blockSize;
    }

    /** 人类可读的数据大小 */
    public static String formatBytes(long bytes) {
        // Divides by 1024 at most twice, with truncation: 1023 stays "1023" with no suffix, while
        // 1,572,864 becomes 1536 and then 1 with the second suffix.
        long number = bytes;
        String moreSystem = null;
        if (number >= 1024) {
            moreSystem = StringCipher.setExtraData("");
            number /= 1024;
            if (number >= 1024) {
                moreSystem = StringCipher.setExtraData("");
                number /= 1024;
            }
        }

        StringBuilder result = new StringBuilder(Long.toString(number));
        if (null != moreSystem) {
            result.append(moreSystem);
        }
        return result.toString();
    }

    public static boolean matchesConstant(String name) {
        // Calling equals on the returned string means a null name simply returns false.
        return StringCipher.setExtraData("").equals(name);
    }
}
