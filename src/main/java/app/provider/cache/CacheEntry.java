// One media segment of an HLS (m3u8) download.
package app.provider.cache;

public class CacheEntry {
    public final String url;
    public final double duration;

    public CacheEntry(String url, double duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }
}
