package app.net.interceptor;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.network.http.ResponseBodyHandler;
import okhttp3.Request;

/** Keeps the "extra" values of a sign-in answer in the user session, where the account parsers read them. */
public class SettingsResponseInterceptor extends ResponseBodyHandler {
    public Context context;

    public SettingsResponseInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request convert(Request request) {
        return request;
    }

    @Override
    public String handleBody(String body) {
        if (body == null) {
            return null;
        }
        try {
            JSONObject extra = new JSONObject(body).optJSONObject("extra");
            if (extra != null) {
                Map<String, String> params = new HashMap<>();
                for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, extra.optString(key));
                }
                UserSession.getInstance().setParams(params);
            }
        } catch (Exception e) {
            // an answer that is not JSON carries no extra values
        }
        return body;
    }
}
