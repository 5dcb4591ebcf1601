/*
 * Parses a response by ignoring its body text and returning the locally stored account record,
 * with its name replaced from the session's parameter map when both the map and the record exist.
 */
package app.net.interceptor;

import android.content.Context;

import java.util.Map;

import account.query.AccountQuery;
import account.sdk.session.AccountRecord;
import app.network.http.JsonResponseHandler;
import app.startup.init.StringCipher;

public class ConfigLoader extends JsonResponseHandler<AccountRecord> {
    public ConfigLoader(Context context) {
        super(context);
    }

    @Override
    public AccountRecord parse(String str) {
        // Returns null when no account is stored, and the stored name is kept when the session has
        // no parameters.
        AccountRecord loadAccount = AccountQuery.loadAccount(this.context);
        Map<String, String> params = UserSession.getInstance().getParams();
        if (params != null && loadAccount != null) {
            loadAccount.name = params.get(StringCipher.setExtraData(""));
        }
        return loadAccount;
    }
}
