// Converts an OMA DRM download's bytes as they arrive (an android.drm convert session).
package app.analytics;

import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;

import java.util.Arrays;

public class DrmConverter {
    public final DrmManagerClient client;
    public final int sessionId;

    public DrmConverter(DrmManagerClient client, int sessionId) {
        this.client = client;
        this.sessionId = sessionId;
    }

    /**
     * Returns null instead of throwing when the DRM framework refuses the MIME type, either with a
     * negative session id or with one of the two caught exceptions. In that case it releases the
     * client it created; on success the converter keeps the client.
     */
    public static DrmConverter open(Context context, String mimeType) {
        DrmManagerClient client = new DrmManagerClient(context);
        try {
            int sessionId = client.openConvertSession(mimeType);
            if (sessionId >= 0) {
                return new DrmConverter(client, sessionId);
            }
        } catch (IllegalArgumentException | IllegalStateException ignored) {
        }
        client.release();
        return null;
    }

    public byte[] convert(byte[] data, int count) {
        // Copies only a partly filled buffer, for example 1000 bytes read into a 4096-byte array
        // send a 1000-byte copy.
        DrmConvertedStatus status = client.convertData(sessionId, count == data.length ? data : Arrays.copyOf(data, count));
        // Null for a missing or non-OK status, so callers must treat null as a failed conversion.
        return status != null && status.statusCode == DrmConvertedStatus.STATUS_OK ? status.convertedData : null;
    }
}
