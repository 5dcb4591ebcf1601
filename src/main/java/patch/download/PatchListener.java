/*
 * Adds a finish notice to DownloadCallback; PatchHolder stores one instance.
 */
package patch.download;

/**
 * 补丁下载监听类
 */
public interface PatchListener<T> extends DownloadCallback {

    void onFinish();
}
