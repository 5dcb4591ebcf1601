/*
 * Turns a sign-in answer into an AccountRecord through AccountQuery, reading the extra values that
 * SettingsResponseInterceptor put into UserSession and the login type from the SDK's account
 * config.
 */
package app.net.interceptor.config;

import android.content.Context;

import account.query.AccountQuery;
import account.sdk.core.AccountSdk;
import account.sdk.session.AccountRecord;
import app.net.interceptor.UserSession;
import app.network.http.HttpException;
import app.network.http.JsonResponseHandler;

/** Builds the account from a sign-in answer, with the login type of the app's account config. */
public class ConfigBuilder extends JsonResponseHandler<AccountRecord> {
    public ConfigBuilder(Context context) {
        super(context);
    }

    @Override
    public AccountRecord parse(String body) throws HttpException {
        // Login type 0 is used when the SDK has no config or the config has no inner config.
        int type = AccountSdk.getConfig() != null && AccountSdk.getConfig().config != null
                ? AccountSdk.getConfig().config.getType() : 0;
        AccountRecord record = AccountQuery.fromJson(context, json, UserSession.getInstance().getParams(), type);
        // A record that cannot be built becomes HttpException -4115, with the raw body as its
        // message.
        if (record == null) {
            throw new HttpException(-4115, body);
        }
        return record;
    }
}
