/*
 * Turns the JSON already parsed by JsonResponseHandler into a UserInfo by reading one nested
 * object from it.
 */
package app.net.interceptor;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import account.sdk.session.UserInfo;
import app.network.http.JsonResponseHandler;
import app.startup.init.StringCipher;

public class JsonLoader extends JsonResponseHandler<UserInfo> {
    public JsonLoader(Context context) {
        super(context);
    }

    @Override
    public UserInfo parse(String str) {
        JSONObject json = this.json;
        // Both a missing JSON object and a missing or non-object nested entry yield null.
        if (json == null) {
            return null;
        }
        try {
            return UserInfo.fromJson(json.getJSONObject(StringCipher.setExtraData("")));
        } catch (JSONException ignored) {
            return null;
        }
    }
}
