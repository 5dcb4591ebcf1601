/*
 * Storage and file-name helpers for downloads. Volume paths are looked up in the storage helper's
 * list. External storage counts as available only when one of the app's external files directories
 * lies on that volume and reports the expected state. File names come from the Content-Disposition
 * header, else the last URL path segment, else a default, and the extension is then reconciled
 * with the MIME type.
 */
package app.analytics;

import app.startup.init.StringCipher;
import app.util2.StorageHelper;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StorageUtils {
  /**
   * Returns the first external volume in list order, or null when none is listed; the internal
   * lookup below works the same way.
   */
  public static String getExternalStoragePath(final Context context) {
    final StorageHelper.StorageVolume[] paths = StorageHelper.getStorageVolumes(context);
    for (final StorageHelper.StorageVolume type : paths) {
      if (type.type == StorageHelper.StorageVolume.Type.EXTERNAL) {
        return type.path;
      }
    }
    return null;
  }

  public static String getInternalStoragePath(final Context context) {
    final StorageHelper.StorageVolume[] paths = StorageHelper.getStorageVolumes(context);
    for (final StorageHelper.StorageVolume type : paths) {
      if (type.type == StorageHelper.StorageVolume.Type.INTERNAL) {
        return type.path;
      }
    }
    return null;
  }

  public static final Pattern pathPattern = Pattern
      .compile(StringCipher.setExtraData("" ), Pattern.CASE_INSENSITIVE);

  /**
   * Returns group 2 of the main pattern, else group 1 of the fallback pattern, else null.
   */
  public static String extractFileName(final String dispositionHeader) {
    // first, try the main pattern, then the fallback pattern
    try {
      final Matcher match = pathPattern.matcher(dispositionHeader);
      if (match.find()) {
        return match.group(2);
      }

      final Pattern fallbackPattern = Pattern.compile(
          StringCipher.setExtraData(""));
      final Matcher fallbackMatch = fallbackPattern.matcher(dispositionHeader);
      if (fallbackMatch.find()) {
        return fallbackMatch.group(1);
      }
    } catch (IllegalStateException ex) {
      // This function is defined as returning null when it can't parse the header
    }

    return null;
  }

  public static String getFileName(String url, String contentDisposition, String mimeType) {
    return StorageUtils.generateFileName(url, contentDisposition, mimeType);
  }

  public static String generateFileName(String url, String contentDisposition, String mimeType) {
    boolean retainExtension = false;
    String filename = null;
    // A header name keeps only the part after its last slash, so "a/b.txt" becomes "b.txt".
    // retainExtension is set when the header contains a given marker, and it later stops the MIME
    // type from replacing the extension.
    if (contentDisposition != null) {
      filename = extractFileName(contentDisposition);
      if (filename != null) {
        retainExtension = contentDisposition.contains(StringCipher.setExtraData(""));
        int i = filename.lastIndexOf('/') + 1;
        if (i > 0) {
          filename = filename.substring(i);
        }
      }

    }
    if (filename == null) {
      String decodedUrl = Uri.decode(url);
      if (decodedUrl != null) {
        int queryIndex = decodedUrl.indexOf('?');
        if (queryIndex > 0) {
          decodedUrl = decodedUrl.substring(0, queryIndex);
        }
        if (!decodedUrl.endsWith(StringCipher.setExtraData(""))) {
          int index = decodedUrl.lastIndexOf('/') + 1;
          if (index > 0) {
            filename = decodedUrl.substring(index);
          }
        }
      }
    }
    String extension = null;
    if (filename == null) {
      filename = StringCipher.setExtraData("");
    }
    // With no dot in the name, the extension comes from the MIME type's mapped extension, or from
    // a fallback chosen by whether the MIME type starts with a given prefix.
    int dotIndex = filename.lastIndexOf('.');
    if (dotIndex < 0) {
      if (mimeType != null) {
        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension != null) {
          extension = StringCipher.setExtraData("") + extension;
        }
      }
      if (extension == null) {
        extension = StringCipher.setExtraData("");
        if (mimeType != null
            && mimeType.toLowerCase(Locale.ROOT).startsWith(StringCipher.setExtraData(""))) {
          extension = mimeType.equalsIgnoreCase(StringCipher.setExtraData(""))
              ? StringCipher.setExtraData("")
              : StringCipher.setExtraData("");
        }
      }
    } else {
      if (mimeType != null) {
        // For a dotted name, the MIME type replaces the extension only when retainExtension is
        // false, the MIME type is neither of two excluded values, and the current extension maps
        // to a different type. For example, "f.txt" with a type that maps to "pdf" becomes "f"
        // plus a prefixed "pdf".
        if (!retainExtension && !StringCipher.setExtraData("").equals(mimeType)
            && !StringCipher.setExtraData("").equals(mimeType)) {
          String typeFromExt = MimeTypeMap
              .getSingleton()
              .getMimeTypeFromExtension(
                  filename.substring(dotIndex + 1));
          if (typeFromExt != null && !typeFromExt.equalsIgnoreCase(mimeType)) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (ext != null && (!filename.substring(dotIndex + 1)
                .equals(StringCipher.setExtraData(""))
                || !ext.equals(StringCipher.setExtraData("")))) {
              extension = StringCipher.setExtraData("") + ext;
            }
          }
        } else {
          // When retainExtension is set or the type is excluded, the name is returned unchanged.
          return filename;
        }
      }
      if (extension == null) {
        // Otherwise the original extension is kept, dot included.
        extension = filename.substring(dotIndex);
      }
      filename = filename.substring(0, dotIndex);
    }
    return filename + extension;
  }

  public static boolean isExternalStorageAvailable(final Context context) {
    final String externalStoragePath = getExternalStoragePath(context);

    if (TextUtils.isEmpty(externalStoragePath)) {
      return false;
    }

    boolean available = false;
    // Before KitKat no per-directory check is made, and the volume counts as available.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      final File[] files = context.getExternalFilesDirs(null);
      if (files != null) {
        for (final File file : files) {
          // A files directory counts when its absolute path contains the volume path; the first
          // such directory whose state equals the expected value ends the search.
          if (file != null && file.getAbsolutePath().contains(externalStoragePath)) {
            String storageState = StringCipher.setExtraData("");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              storageState = Environment.getExternalStorageState(file);
            } else {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                storageState = Environment.getStorageState(file);
              }
            }
            if (storageState.equals(StringCipher.setExtraData(""))) {
              available = true;
              break;
            }
          }
        }
      }
    } else {
      available = true;
    }

    return available;
  }
}
