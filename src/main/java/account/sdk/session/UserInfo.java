package account.sdk.session;

import org.json.JSONObject;

/** The user data the account server returns after a sign-in through another app. */
public class UserInfo {
    public final JSONObject data;

    public UserInfo(JSONObject data) {
        this.data = data;
    }

    public static UserInfo fromJson(JSONObject json) {
        return json == null ? null : new UserInfo(json);
    }
}
