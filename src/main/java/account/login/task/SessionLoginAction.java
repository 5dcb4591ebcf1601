/*
 * Logs in with a name and a session id read from a stored bundle and reports the request's
 * progress to a LoginCallback. login saves the bundle into loginParams before calling the base
 * login. doLogin reads both values and issues one LoginRequester call, whose RequestCallback keeps
 * the returned record and saves it only when the SDK config is enabled.
 */
package account.login.task;

import account.sdk.core.AccountSdk;
import app.login.core.flow.AbstractLoginRequest;
import app.login.core.flow.ContextProvider;
import app.login.core.flow.LoginCallback;
import account.sdk.session.AccountRecord;
import account.sdk.request.RequestCallback;
import android.os.Bundle;
import app.startup.init.StringCipher;

public class SessionLoginAction extends AbstractLoginRequest {
    public AccountRecord account;
    public Bundle loginParams;

    static {
        StringCipher.setExtraData("");
    }

    public SessionLoginAction(ContextProvider provider,int requestCode) {
        super(provider,requestCode);
    }

    @Override
    public void doLogin(LoginCallback callback) {
        if (null != callback) {
            callback.onPrePrepare(requestCode);
        }
        if (null != loginParams || null == callback) {
            String name = loginParams.getString(StringCipher.setExtraData(""));
            String sessionId = loginParams.getString(StringCipher.setExtraData(""));
            new LoginRequester(provider.getContext())
                    .loginWithExtras(name, requestCode, StringCipher.setExtraData(""), sessionId,
                            new RequestCallback<AccountRecord>() {

                @Override
                public void onStart() {
                    if (null != callback) {
                        callback.onPreLogin(requestCode);
                    }
                }

                @Override
                public void onSuccess(AccountRecord record) {
                    // account is set on every success, whether or not the record is then saved.
                    account = record;
                    // Whether the record is persisted depends on the global AccountSdk config, not
                    // on this request.
                    if (AccountSdk.getConfig().isEnabled()) {
                        record.save(provider.getContext(), true);
                    }
                    if (null != callback) {
                        callback.onPrepareFinish();
                        callback.onLoginSuccess(record);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (null != callback) {
                        // error 40004 in mode 7 leaves the prepare phase open
                        if (requestCode != 7 || errorCode != 40004) {
                            callback.onPrepareFinish();
                        }
                        callback.onLoginFailed(errorCode, errorMsg);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
            return;
        }
        // Reached only with null loginParams and a non-null callback; it ends the prepare phase
        // without sending any request.
        callback.onPrepareFinish();
    }

    @Override
    public void login(final Bundle loginParams,final LoginCallback callback) {
        this.loginParams=loginParams;
        super.login(loginParams, callback);
    }


}
