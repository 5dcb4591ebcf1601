package com.tencent.tinker.loader.shareutil;

import java.io.File;

/**
 * Stand-in for Tinker's SharePatchFileUtil (Tinker is not served): patch file names and checks.
 */
public final class SharePatchFileUtil {

    private SharePatchFileUtil() {
    }

    public static String getPatchVersionDirectory(String version) {
        return "patch-" + version.substring(0, Math.min(8, version.length()));
    }

    public static String getPatchVersionFile(String version) {
        return getPatchVersionDirectory(version) + ".apk";
    }

    public static boolean isLegalFile(File file) {
        return file != null && file.isFile() && file.canRead() && file.length() > 0;
    }
}
