package com.tencent.tinker.loader.shareutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for Tinker's ShareTinkerInternals (Tinker is not served): reads a patch's meta properties and the
 * manifest's Tinker id.
 */
public final class ShareTinkerInternals {
    private static final String PACKAGE_META_FILE = "assets/package_meta.txt";
    private static final String TINKER_ID = "TINKER_ID";

    private ShareTinkerInternals() {
    }

    public static Properties fastGetPatchPackageMeta(File patchFile) {
        if (!SharePatchFileUtil.isLegalFile(patchFile)) {
            return null;
        }
        try (ZipFile zipFile = new ZipFile(patchFile)) {
            ZipEntry entry = zipFile.getEntry(PACKAGE_META_FILE);
            if (entry == null) {
                return null;
            }
            Properties properties = new Properties();
            try (InputStream in = zipFile.getInputStream(entry)) {
                properties.load(in);
            }
            return properties;
        } catch (IOException e) {
            return null;
        }
    }

    public static String getManifestTinkerID(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object id = info.metaData != null ? info.metaData.get(TINKER_ID) : null;
            return id != null ? String.valueOf(id) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
