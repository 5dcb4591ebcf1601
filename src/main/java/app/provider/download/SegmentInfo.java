// The segments of a download that runs on several threads, each reading one byte range.
package app.provider.download;

public class SegmentInfo {
    public static class DownloadProgress {
        public int index;
        public long startPos;
        public long endPos;
        public long currentByte;
        public int currentIndex;
        public int endIndex;
        public int status;
        public int failNum;
        public int retryAfter;
        public int httpCode;
    }
}
