package app.request;

import app.metrics.FetchResult;
import app.metrics.TaskRunner;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/* Reads the stats server's answer: HTTP 200 with a JSON object whose "code" is the status (0 accepted); any other
   HTTP code (or -1, no answer) is the status itself, and an unreadable body is -2. */
public class StatusResponseParser implements TaskRunner.Parser<FetchResult> {

    @Override
    public FetchResult parse(int httpCode, byte[] body) {
        if (httpCode != 200) {
            return new FetchResult(httpCode);
        }
        try {
            return new FetchResult(new JSONObject(new String(body, StandardCharsets.UTF_8)).getInt("code"));
        } catch (JSONException | NullPointerException e) {
            return new FetchResult(-2);
        }
    }
}
