// Tells which downloads are app packages or HLS playlists; keeps an HLS download's resume point (json) and local playlist.
package app.provider.cache;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class CacheJson {
    /**
     * One shared instance; it holds no state.
     */
    public static final CacheJson codec = new CacheJson();

    public boolean matches(String value, String expected) {
        // TextUtils.equals is null-safe and treats two nulls as equal.
        return TextUtils.equals(value, expected);
    }

    public boolean matchesQuery(String contentType, String filePath) {
        // Either HLS content type, or a file path ending in .m3u8, marks the download as a
        // playlist.
        return matches(contentType, "application/vnd.apple.mpegurl") || matches(contentType, "application/x-mpegurl")
                || (filePath != null && filePath.endsWith(".m3u8"));
    }

    public CacheEntry parseEntry(String json) {
        try {
            JSONObject state = new JSONObject(json);
            // Returns null when the JSON is unreadable or has no url; a missing duration becomes
            // 0.
            return state.has("url") ? new CacheEntry(state.getString("url"), state.optDouble("duration", 0)) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public int readPageCount(String json) {
        try {
            // A missing count and unreadable JSON both read as 0.
            return new JSONObject(json).optInt("count", 0);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Writes a whole playlist over the file at filePath, one EXTINF line and chunk file name per
     * entry, and returns false if writing fails.
     */
    public boolean storeEntries(Context context, String filePath, List<CacheEntry> entries, String url, String tag) {
        StringBuilder playlist = new StringBuilder("#EXTM3U\n");
        for (int i = 0; i < entries.size(); i++) {
            playlist.append("#EXTINF:").append(entries.get(i).duration).append(",\n")
                    .append(new File(chunkPath(filePath, i)).getName()).append('\n');
        }
        playlist.append("#EXT-X-ENDLIST\n");
        try (FileWriter writer = new FileWriter(filePath)) {
            writer.write(playlist.toString());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String chunkPath(String filePath, int index) {
        // Chunk i sits beside the playlist: for /d/v.m3u8 and index 2 it is /d/v.m3u8_2.ts, listed
        // in the playlist by name only, as v.m3u8_2.ts.
        return filePath + "_" + index + ".ts";
    }
}
