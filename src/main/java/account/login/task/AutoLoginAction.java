/*
 * Logs in with an id read from the supplied bundle and mirrors the request's progress onto a
 * LoginCallback. login raises onPrePrepare and passes the id to a LoginRequester. The anonymous
 * RequestCallback saves the returned record on success, and on success or error ends the prepare
 * phase before reporting the result.
 */
package account.login.task;

import app.login.core.flow.AbstractLoginRequest;
import app.login.core.flow.ContextProvider;
import app.login.core.flow.LoginCallback;
import account.sdk.session.AccountRecord;
import account.sdk.request.RequestCallback;
import android.os.Bundle;
import app.startup.init.StringCipher;

public class AutoLoginAction extends AbstractLoginRequest {
    static {
        StringCipher.setExtraData("");
    }

    public AutoLoginAction(ContextProvider provider, int requestCode) {
        super(provider, requestCode);
    }

    @Override
    public void doLogin(LoginCallback callback) {

    }

    @Override
    public void login(Bundle loginParams, final LoginCallback callback) {
        if (null != callback) {
            callback.onPrePrepare(requestCode);
        }
        if (null != loginParams || null == callback) {
            // The id's bundle key is whatever StringCipher.setExtraData returns, not a literal.
            final String id = loginParams.getString(StringCipher.setExtraData(""));
            new LoginRequester(provider.getContext())
                    .loginWithId(id, 12, new RequestCallback<AccountRecord>() {

                @Override
                public void onStart() {
                    if (null != callback) {
                        callback.onPreLogin(requestCode);
                    }
                }

                @Override
                public void onSuccess(AccountRecord record) {
                    // Saving happens before onPrepareFinish and onLoginSuccess, and also when
                    // callback is null.
                    record.save(provider.getContext(), true);
                    if (null != callback) {
                        callback.onPrepareFinish();
                        callback.onLoginSuccess(record);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (null != callback) {
                        callback.onPrepareFinish();
                        // The server errorCode is dropped, so every failure here is reported as
                        // -101 with the original message.
                        callback.onLoginFailed(-101, errorMsg);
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
}
