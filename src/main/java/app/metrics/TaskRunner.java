/*
 * Uploads one report and turns the answer into a result. execute checks the connection, encodes
 * the body, gzips it and marks it when asked, adds the caller's headers and posts the bytes as an
 * octet stream with the shared client. It then passes the HTTP code and the raw response bytes to
 * the parser. A missing connection, an I/O failure or a malformed url all reach the parser as code
 * -1 with null bytes, so the parser alone decides what T holds. The call blocks the calling thread
 * until the server answers.
 */
package app.metrics;

import android.content.Context;

import app.request.ReportBody;
import net.calnovan.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/* Posts one report body to a url on the calling thread (gzipped if asked, with the given headers) and lets the parser
   turn the answer into the result; with no network or no answer the parser gets HTTP code -1. */
public class TaskRunner<T> {

    public interface Parser<T> {
        T parse(int httpCode, byte[] body);
    }

    /**
     * A single client serves every runner, so uploads share its connection pool.
     */
    public static final OkHttpClient client = new OkHttpClient();

    public final Context context;
    public final ReportBody body;
    public final Parser<T> parser;
    public final boolean gzip;
    public final Map<String, String> headers;
    public final String url;

    public TaskRunner(Context context, ReportBody body, Parser<T> parser, boolean gzip, Map<String, String> headers, String url) {
        this.context = context;
        this.body = body;
        this.parser = parser;
        this.gzip = gzip;
        this.headers = headers;
        this.url = url;
    }

    public T execute() {
        if (!NetworkUtils.isConnected(context)) {
            return parser.parse(-1, null);
        }
        try {
            byte[] data = body.encode();
            Request.Builder request = new Request.Builder().url(url);
            if (gzip) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Closing the gzip stream here writes its trailer; reading the bytes before the
                // close would give an incomplete gzip stream.
                try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
                    out.write(data);
                }
                data = bytes.toByteArray();
                // The caller's headers are added after this line, and header() replaces earlier
                // values, so a caller's Content-Encoding would win.
                request.header("Content-Encoding", "gzip");
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.header(header.getKey(), header.getValue());
                }
            }
            request.post(RequestBody.create(MediaType.parse("application/octet-stream"), data));
            // The response is closed once its body has been read into bytes.
            try (Response response = client.newCall(request.build()).execute()) {
                ResponseBody answer = response.body();
                return parser.parse(response.code(), answer == null ? null : answer.bytes());
            }
        } catch (IOException | IllegalArgumentException e) {
            return parser.parse(-1, null);
        }
    }
}
