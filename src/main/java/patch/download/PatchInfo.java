/*
 * Supplies the source URL and the expected digest hex string that PatchDownloader compares
 * against.
 */
package patch.download;

public interface PatchInfo {

    String getUrl();

    String getMd5();
}
