/*
 * Builds and sends the login HTTP requests, one method per kind of login form. Each method takes a
 * fresh builder from HttpRequests and tags it with the host URL; only loginWithDefaultSession uses
 * the base URL. It then sets flags 17 and a form body built by app.net.interceptor.RequestBuilder,
 * attaches the caller's RequestCallback, a response parser and converters, and executes. Four
 * methods reject an empty account with error -4113 before building anything. Most methods add
 * SettingsResponseInterceptor only when the code or token differs from a fixed StringCipher
 * string.
 */
package account.login.task;

import android.content.Context;
import android.text.TextUtils;
import account.sdk.core.AccountSdk;
import app.net.interceptor.ConfigLoader;
import app.net.interceptor.HeaderSyncInterceptor;
import app.net.interceptor.RemoteLoader;
import app.net.interceptor.SettingsResponseInterceptor;
import app.net.interceptor.SignInterceptor;
import app.net.interceptor.config.ConfigBuilder;
import account.sdk.session.AccountRecord;
import app.network.http.HttpRequests;
import app.network.http.api.RequestBuilder;
import account.sdk.request.RequestCallback;
import app.startup.init.StringCipher;

public class LoginRequester {

    /**
     * Shared by every builder, form, parser and interceptor created here. It is public, so it can
     * be reassigned between calls.
     */
    public Context context;

    public LoginRequester(Context context) {
        this.context = context;
    }

    /**
     * Has no empty checks, parses with ConfigBuilder and adds no SignInterceptor.
     */
    public void loginWithTypeAndExtras(String account, int type, String code, String extra, RequestCallback<AccountRecord> callback) {
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildIndexedForm(context, type, account, code, extra));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(new ConfigBuilder(context));
        // String.equals(null) is false, so a null code still gets SettingsResponseInterceptor.
        if (!StringCipher.setExtraData("").equals(code)) {
            requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        }
        requestBuilder.build().execute();
    }

    public void loginWithAccount(String account, String code, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onError(-4113, StringCipher.setExtraData(""));
            }
            return;
        }
        // An empty or null code is replaced by the same StringCipher string tested below. hasCode
        // then comes out false, and only SignInterceptor is set as a converter.
        if (TextUtils.isEmpty(code)) {
            code = StringCipher.setExtraData("");
        }
        boolean hasCode = !StringCipher.setExtraData("").equals(code);
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildCodeForm(context, account, code));
        requestBuilder.setCallback(callback);
        // The parser is RemoteLoader with the fixed type 14, regardless of the form contents.
        requestBuilder.setParser(new RemoteLoader(context, 14));
        requestBuilder.setConverter(new SignInterceptor(context));
        if (hasCode) {
            requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        }
        requestBuilder.build().execute();
    }

    /**
     * Takes no user input. It posts an empty form to the base URL, parses with ConfigLoader, and
     * unconditionally sets SignInterceptor and then HeaderSyncInterceptor.
     */
    public void loginWithDefaultSession(RequestCallback<AccountRecord> callback) {
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getBaseUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildEmptyForm(context));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(new ConfigLoader(context));
        requestBuilder.setConverter(new SignInterceptor(context));
        requestBuilder.setConverter(new HeaderSyncInterceptor(context));
        requestBuilder.build().execute();
    }

    /**
     * The same type goes into the form body and the RemoteLoader parser. BundleLoginDelegateTask
     * passes 9.
     */
    public void loginWithId(String account, int type, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onError(-4113, StringCipher.setExtraData(""));
            }
            return;
        }

        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildCountForm(context, account, type));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(new RemoteLoader(context, type));
        requestBuilder.setConverter(new SignInterceptor(context));
        // Unlike the other methods, this one adds SettingsResponseInterceptor with no code check.
        requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        requestBuilder.build().execute();
    }

    public void loginWithExtras(String account, int type, String code, String extra, RequestCallback<AccountRecord> callback) {
        // Read once, so the form and the parser choice agree. When it is true, the parser is
        // RemoteLoader(context, type); when it is false, it is ConfigBuilder(context). No
        // SignInterceptor is added in either case.
        boolean remoteEnabled = AccountSdk.getConfig().isRemoteEnabled();
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildFlaggedForm(context, type, account, code, extra, remoteEnabled));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(remoteEnabled ? new RemoteLoader(context, type) : new ConfigBuilder(context));
        if(!StringCipher.setExtraData("").equals(code)) {
            requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        }
        requestBuilder.build().execute();
    }

    /**
     * Has no empty check, so SessionLoginTask's call always sends a request. A null token still
     * gets SettingsResponseInterceptor, because equals(null) returns false.
     */
    public void loginWithToken(String token, RequestCallback<AccountRecord> callback) {
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildSimpleForm(context, token));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(new RemoteLoader(context, 11));
        if(!StringCipher.setExtraData("").equals(token)) {
            requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        }
        requestBuilder.build().execute();
    }

    public void loginWithPhone(String account, String code, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onError(-4113, StringCipher.setExtraData(""));
            }
            return;
        }
        if (TextUtils.isEmpty(code)) {
            code = StringCipher.setExtraData("");
        }
        // true ^ x equals !x, so this is the same test as in loginWithAccount.
        boolean hasCode = true ^ StringCipher.setExtraData("").equals(code);
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildQueryForm(context, account, code));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(new RemoteLoader(context, 3));
        requestBuilder.setConverter(new SignInterceptor(context));
        if (hasCode) {
            requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        }
        requestBuilder.build().execute();
    }

    /**
     * flag only reaches the form body. Parser and converters follow type and code as in
     * loginWithId, except that the settings converter is conditional.
     */
    public void loginWithFlags(String account, boolean flag, int type, String code, RequestCallback<AccountRecord> callback) {
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildOrderedForm(context, type, account, flag, code));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(new RemoteLoader(context, type));
        requestBuilder.setConverter(new SignInterceptor(context));
        if(!StringCipher.setExtraData("").equals(code)) {
            requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        }
        requestBuilder.build().execute();
    }

    /**
     * Follows the same steps as loginWithAccount, but with a search form and RemoteLoader type 15.
     * BundleTokenLoginTask calls it with a StringCipher code.
     */
    public void loginWithCredentials(String account, String code, RequestCallback<AccountRecord> callback) {
        if (TextUtils.isEmpty(account)) {
            if (callback != null) {
                callback.onError(-4113, StringCipher.setExtraData(""));
            }
            return;
        }
        if (TextUtils.isEmpty(code)) {
            code = StringCipher.setExtraData("");
        }
        boolean hasCode = !StringCipher.setExtraData("").equals(code);
        RequestBuilder requestBuilder =
                HttpRequests.create(context).getBuilder();
        requestBuilder.setTag(app.net.interceptor.RequestBuilder.getHostUrl(context));
        requestBuilder.setFlags(17);
        requestBuilder.setBodyObject(app.net.interceptor.RequestBuilder.buildSearchForm(context, account, code));
        requestBuilder.setCallback(callback);
        requestBuilder.setParser(new RemoteLoader(context, 15));
        requestBuilder.setConverter(new SignInterceptor(context));
        if (hasCode) {
            requestBuilder.setConverter(new SettingsResponseInterceptor(context));
        }
        requestBuilder.build().execute();
    }
}
