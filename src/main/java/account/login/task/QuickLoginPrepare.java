/*
 * Runs an account login from a Bundle in the same shape as the phone flow, but through
 * LoginRequester.loginWithAccount. login() reports onPrePrepare, reads the account value from the
 * bundle and starts the request. Unlike the phone flow, both the success and error handlers call
 * onPrepareFinish before the final result. A null bundle also calls onPrepareFinish, so
 * preparation is closed on that path and on both result paths.
 */
package account.login.task;

import android.os.Bundle;

import account.sdk.session.AccountRecord;
import app.login.core.flow.AbstractLoginRequest;
import app.login.core.flow.ContextProvider;
import app.login.core.flow.LoginCallback;
import account.sdk.request.RequestCallback;
import app.startup.init.StringCipher;

public class QuickLoginPrepare extends AbstractLoginRequest {

    static {
        StringCipher.setExtraData("");
    }

    public QuickLoginPrepare(ContextProvider provider, int requestCode) {
        super(provider, requestCode);
    }

    @Override
    public void doLogin(LoginCallback callback) {

    }

    @Override
    public void login(Bundle bundle, final LoginCallback callback) {
        if (null != callback) {
            callback.onPrePrepare(requestCode);
        }
        // A missing bundle ends preparation right away and never contacts the requester.
        if (null == bundle) {
            if (null != callback) {
                callback.onPrepareFinish();
            }
            return;
        }
        // The value is read under the key that StringCipher.setExtraData returns. If the key is
        // absent, getString yields null, and that null is sent as the account.
        final String phone = bundle.getString(StringCipher.setExtraData(""));
        final LoginRequester requester = new LoginRequester(provider.getContext());
        RequestCallback<AccountRecord> requestCallback = new RequestCallback<AccountRecord>() {
            @Override
            public void onStart() {
                if (null != callback) {
                    callback.onPreLogin(requestCode);
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                accountRecord.save(provider.getContext(), true);
                if (null != callback) {
                    // Preparation is closed before the login result is reported, so a listener
                    // sees onPrepareFinish first and onLoginSuccess second.
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(accountRecord);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (null != callback) {
                    callback.onPrepareFinish();
                    // The requester's own error code is dropped; -101 is passed along with its
                    // message.
                    callback.onLoginFailed(-101, message);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        requester.loginWithAccount(phone, StringCipher.setExtraData(""), requestCallback);
    }
}
