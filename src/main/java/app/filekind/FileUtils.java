/*
 * Helpers for crash reports: naming a report file after the package, its kind and the current
 * time, reading app and device facts, turning strings, byte arrays and files into lowercase hex
 * MD5 digests or a CRC32 value, and copying, writing and deleting files. copyFile, readBytes and
 * copyStream all go through copyAll, which always closes the input it is given but never the
 * output, so the caller that opened an output closes it. closeQuietly lets every helper here close
 * streams without a close error escaping.
 */
package app.filekind;

import core.app.main.process.ProcessInfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

/* File, stream, digest and device helpers of the crash module. */
public final class FileUtils {

    /* What a report is about; it names the report file. */
    public enum FileKind {
        CRASH,
        NATIVE,
        EXCEPTION
    }

    /**
     * The kind name is lowercased, so a NATIVE report for package pkg becomes "pkg_native_<current
     * millis>.zip".
     */
    public static String buildFileName(String packageName, FileKind kind) {
        return packageName + "_" + kind.name().toLowerCase() + "_" + System.currentTimeMillis() + ".zip";
    }

    public static String getProcessName() {
        return ProcessInfo.INSTANCE.getProcessName();
    }

    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 means the package manager does not know the package.
            return -1;
        }
    }

    public static String getBuildFingerprint() {
        return Build.FINGERPRINT;
    }

    public static long getFreeSpace(Context context) {
        return context.getFilesDir().getFreeSpace();
    }

    public static String signaturesToString(Signature[] signatures) {
        StringBuilder sb = new StringBuilder();
        // Signatures are joined with no separator between them.
        for (Signature signature : signatures) {
            sb.append(signature.toCharsString());
        }
        return sb.toString();
    }

    public static String toHexDigest(String text) {
        return hashString(text);
    }

    public static String hashString(String text) {
        // Null text gives null; other text is digested as its UTF-8 bytes.
        return text == null ? null : hashBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashBytes(byte[] content) {
        if (content == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
                // Masking with 0xff turns a signed byte into 0..255 before formatting, so byte -1
                // becomes "ff" and MD5's 16 bytes give 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Null here means the runtime has no MD5 algorithm.
            return null;
        }
    }

    /* The digest of a file's content, or null when it cannot be read. */
    public static String readText(File file) {
        try {
            return hashBytes(readBytes(file));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The whole file is held in memory, so its size is limited by the heap.
     */
    public static byte[] readBytes(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copyAll(in, out);
            return out.toByteArray();
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * The checksum covers the whole content read into memory; getValue gives an unsigned 32-bit
     * number in a long.
     */
    public static long fileChecksum(File file) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(readBytes(file));
        return crc.getValue();
    }

    /* Copies the whole input into the output and closes the input; stops at a read or write failure. */
    public static void copyStream(InputStream in, OutputStream out) {
        try {
            copyAll(in, out);
        } catch (IOException ignored) {
        }
    }

    private static void copyAll(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        try {
            int length;
            // Reading stops when read returns -1 at end of stream, or 0.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            // The input is closed on success and on failure; the output stays open.
            closeQuietly(in);
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            // The input stream opened here is closed inside copyAll, and the output in the finally
            // below.
            copyAll(new FileInputStream(source), out);
        } finally {
            closeQuietly(out);
        }
    }

    public static void writeBytes(byte[] content, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            out.write(content);
        } finally {
            closeQuietly(out);
        }
    }

    public static void deleteRecursively(File file) throws IOException {
        // Children are deleted first, so a directory is empty by the time it is deleted; listFiles
        // gives null for a plain file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        // A path that does not exist is not an error; a delete that fails throws with the path as
        // the message.
        if (file.exists() && !file.delete()) {
            throw new IOException(file.getPath());
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is ignored, and an IOException from close is dropped.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
