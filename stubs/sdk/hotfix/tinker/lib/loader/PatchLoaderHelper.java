package sdk.hotfix.tinker.lib.loader;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;

/* Stand-in for Tinker's application helper (TinkerApplicationHelper under another name; Tinker is not served): no patch is loaded, so there is no current version and no library comes from a patch. */
public final class PatchLoaderHelper {

    public static String getCurrentVersion(ApplicationLike appLike) {
        return null;
    }

    public static File getPatchDirectory(ApplicationLike appLike) {
        return new File(appLike.getApplication().getFilesDir(), "tinker");
    }

    public static boolean loadLibrary(ApplicationLike appLike, String relativePath, String libraryName) {
        return false;
    }
}
