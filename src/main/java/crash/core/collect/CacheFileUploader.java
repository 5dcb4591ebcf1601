/*
 * Copies each file in a cipher-named subdirectory of the app's external cache into the crash
 * store's file store and marks a decoded key for reporting. Before copying, it runs a static
 * method found by reflection. Each file is copied in its own try block, so one failed copy does
 * not stop the rest.
 */
package crash.core.collect;

import crash.core.CacheStore;
import crash.core.CrashHandler;
import app.startup.init.StringCipher;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

public class CacheFileUploader extends CrashHandler {

    public final Context context;

    public CacheFileUploader(Context context) {
        this.context = context;
    }

    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable throwable) {

        File cacheDir = context.getExternalCacheDir();
        // 外部存储不可用时没有可上报的文件
        if (cacheDir == null) {
            return;
        }

        // The path is built by plain string concatenation, so any separator has to come from the
        // decoded suffix.
        File sourceDir = new File(cacheDir.getPath() + StringCipher.setExtraData(""));

        if (sourceDir.exists()) {

            runStaticMethod(StringCipher.setExtraData(""));

            File[] files = sourceDir.listFiles();
            if (null != files) {
                for (File src : files) {
                    try {
                        String fileName = src.getName();
                        // The decoded prefix is added only when it is missing, so an already
                        // prefixed name is not prefixed twice.
                        if (!fileName.startsWith(StringCipher.setExtraData(""))) {
                            fileName = StringCipher.setExtraData("") + fileName;
                        }
                        store.getFileStore().putByCopy(fileName, src);
                        store.setFilterStrategy(StringCipher.setExtraData(""), CacheStore.FilterStrategy.REPORT);
                    } catch (Throwable ignore) {
                    }
                }
            }
        }

    }

    public final void runStaticMethod(String name) {
        try {
            // The null receiver passed to invoke only works for a static method taking one String,
            // and any lookup or call exception is ignored.
            Class<?> clazz = Class.forName(StringCipher.setExtraData(""));
            Method run = clazz.getMethod(StringCipher.setExtraData(""), String.class);
            run.setAccessible(true);
            run.invoke(null, name);
        } catch (Exception ignore) {
        }
    }
}
