/*
 * Starts a login from an id read out of a Bundle, passing it to LoginRequester.loginWithId with
 * type 9 and relaying the request's progress to a LoginCallback. The callback gets onPrePrepare
 * first. A null Bundle ends the flow with onPrepareFinish alone. Otherwise the request's start
 * becomes onPreLogin, and each outcome becomes onPrepareFinish followed by onLoginSuccess or
 * onLoginFailed, with the request's own code and message. A successful AccountRecord is saved
 * through the provider's context before the callback hears of it.
 */
package account.login.task;

import android.os.Bundle;
import app.login.core.flow.AbstractLoginRequest;
import app.login.core.flow.ContextProvider;
import app.login.core.flow.LoginCallback;
import account.sdk.session.AccountRecord;
import account.sdk.request.RequestCallback;
import app.startup.init.StringCipher;

public class BundleLoginDelegateTask extends AbstractLoginRequest {

    static {
        // Runs once when the class is initialized, and the returned string is discarded.
        StringCipher.setExtraData("");
    }

    public BundleLoginDelegateTask(ContextProvider provider, int requestCode) {
        super(provider, requestCode);
    }

    @Override
    public void login(Bundle bundle, LoginCallback callback) {
        LoginRequester requester;

        if (callback != null) {
            callback.onPrePrepare(requestCode);
        }

        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        final LoginCallback finalCallback = callback;

        // The key comes from StringCipher. If the Bundle lacks it, getString gives null, and
        // loginWithId rejects that with -4113 before building a request, so the callback gets
        // onPrepareFinish and onLoginFailed without onPreLogin.
        String id = bundle.getString(StringCipher.setExtraData(""));

        requester = new LoginRequester(provider.getContext());

        requester.loginWithId(id, 9, new RequestCallback<AccountRecord>() {

            @Override
            public void onError(int i, String str) {
                if (finalCallback != null) {
                    finalCallback.onPrepareFinish();
                    finalCallback.onLoginFailed(i, str);
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                accountRecord.save(provider.getContext(), true);
                if (finalCallback != null) {
                    finalCallback.onPrepareFinish();
                    finalCallback.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onStart() {
                if (finalCallback != null) {
                    finalCallback.onPreLogin(requestCode);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Left empty: this task only logs in through login(Bundle, LoginCallback).
     */
    @Override
    public void doLogin(LoginCallback callback) {

    }
}
