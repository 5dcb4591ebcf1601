/*
 * Logs in with a token produced by StringCipher through LoginRequester.loginWithToken, started by
 * doLogin rather than by a Bundle. The LoginCallback gets onPrePrepare and onPrepareFinish at
 * once, then onPreLogin when the request starts. When a result arrives, it gets onPrepareFinish
 * again, followed by onLoginSuccess or onLoginFailed with the request's own code and message. A
 * successful AccountRecord is saved before the callback is told.
 */
package account.login.task;

import android.os.Bundle;
import app.login.core.flow.AbstractLoginRequest;
import app.login.core.flow.ContextProvider;
import app.login.core.flow.LoginCallback;
import account.sdk.session.AccountRecord;
import account.sdk.request.RequestCallback;
import app.startup.init.StringCipher;

public class SessionLoginTask extends AbstractLoginRequest {

    static {
        // Runs once at class initialization, and the returned string is discarded.
        StringCipher.setExtraData("");
    }

    public SessionLoginTask(ContextProvider provider, int requestCode) {
        super(provider, requestCode);
    }

    @Override
    public void doLogin(LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(requestCode);
            // Preparation is reported finished before the request is built, so a callback sees
            // onPrepareFinish here and again in onError or onSuccess.
            callback.onPrepareFinish();
        }

        LoginRequester loginRequester = new LoginRequester(this.provider.getContext());

        RequestCallback<AccountRecord> requestCallback = new RequestCallback<AccountRecord>() {
            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(i, s);
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                // Saved with the provider's context before any callback method runs.
                accountRecord.save(provider.getContext(), true);
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(requestCode);
                }
            }
        };

        // loginWithToken has no early return, so every doLogin sends a request.
        loginRequester.loginWithToken(StringCipher.setExtraData(""), requestCallback);

    }

    @Override
    public void login(Bundle bundle, LoginCallback callback) {

        // Only forwards to the parent class. This task does its work in doLogin.
        super.login(bundle, callback);
    }
}
