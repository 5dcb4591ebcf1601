/*
 * syncPending posts the file of record.source as an octet-stream body to record.endpoint. The call
 * is blocking, so it belongs off the main thread. It returns false for a missing record or source,
 * an empty or unparsable endpoint, or an IOException, and returns true only for a 2xx answer.
 */
package app.crashdialog;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/* Sends a crash report (the file it is stored in) to the report's endpoint; true when the server took it. */
public final class Uploader {

    public final Context context;
    public final UploadRecord record;

    public Uploader(Context context, UploadRecord record) {
        this.context = context;
        this.record = record;
    }

    public Boolean syncPending() {
        if (record == null || record.source == null || TextUtils.isEmpty(record.endpoint)) {
            return false;
        }
        HttpUrl url = HttpUrl.parse(record.endpoint);
        if (url == null) {
            return false;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), record.source.storeFile);
        Request request = new Request.Builder().url(url).post(body).build();
        // try-with-resources closes the response, and its body, after the status is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }
}
