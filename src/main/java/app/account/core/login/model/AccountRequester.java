/*
 * Sends one sign-in-through-another-app request to the account API and hands the outcome to the
 * caller's callback. The body is a full form of the type and six values, with extra fields added
 * only when the SDK config names its own host. JsonLoader is set as the parser and SignInterceptor
 * as the converter.
 */
package app.account.core.login.model;

import android.content.Context;

import account.sdk.core.AccountSdk;
import account.sdk.request.RequestCallback;
import account.sdk.session.UserInfo;
import app.net.interceptor.JsonLoader;
import app.net.interceptor.RequestBuilder;
import app.net.interceptor.SignInterceptor;
import app.network.http.HttpRequests;

/** Sends a sign-in through another app (its type and up to six values) to the account server; answers a UserInfo. */
public class AccountRequester {
    public Context context;

    public AccountRequester(Context context) {
        this.context = context;
    }

    public void request(int type, String first, String second, String third, String fourth, String fifth,
            String sixth, RequestCallback<UserInfo> callback) {
        // False when the SDK was never configured, since getConfig() is null until
        // AccountSdk.getInstance(Context) runs.
        boolean includeExtra = AccountSdk.getConfig() != null && AccountSdk.getConfig().isRemoteEnabled();
        app.network.http.api.RequestBuilder builder = HttpRequests.create(context).getBuilder();
        builder.setTag(RequestBuilder.getApiBaseUrl(context));
        builder.setFlags(17);
        builder.setBodyObject(RequestBuilder.buildFullForm(context, type, first, second, third, fourth, fifth, sixth,
                includeExtra));
        builder.setCallback(callback);
        builder.setParser(new JsonLoader(context));
        builder.setConverter(new SignInterceptor(context));
        builder.build().execute();
    }
}
