/*
 * Logs in with a value read from a Bundle, passing it as the account to
 * LoginRequester.loginWithCredentials together with a code produced by StringCipher. The
 * LoginCallback gets onPrePrepare first, and a null Bundle ends the flow with onPrepareFinish.
 * Otherwise the request's start becomes onPreLogin. A success saves the AccountRecord and reports
 * onLoginSuccess, and an error reports onLoginFailed. Whatever error the request reports, the
 * callback receives -1 and a fixed message produced by StringCipher.
 */
package account.login.task;

import android.content.Context;
import android.os.Bundle;
import app.login.core.flow.AbstractLoginRequest;
import app.login.core.flow.ContextProvider;
import app.login.core.flow.LoginCallback;
import account.sdk.session.AccountRecord;
import account.sdk.request.RequestCallback;
import app.startup.init.StringCipher;

public class BundleTokenLoginTask extends AbstractLoginRequest {

    static {
        // Runs once at class initialization, and its result is discarded.
        StringCipher.setExtraData("");
    }

    public BundleTokenLoginTask(ContextProvider provider, int requestCode) {
        super(provider, requestCode);
    }

    @Override
    public void login(Bundle bundle, LoginCallback callback) {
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

        // A missing key gives null, and loginWithCredentials then calls onError at once without
        // sending a request, which ends up here as onLoginFailed(-1, ...).
        String value = bundle.getString(StringCipher.setExtraData(""));
        LoginRequester loginRequester = new LoginRequester(this.provider.getContext());
        loginRequester.loginWithCredentials(value, StringCipher.setExtraData(""), new RequestCallback<AccountRecord>() {
            @Override
            public void onError(int i, String s) {
                if (finalCallback != null) {
                    // The received code i and message s are dropped, so callers cannot tell an
                    // empty account from a server-side failure.
                    finalCallback.onLoginFailed(-1, StringCipher.setExtraData(""));
                }
            }

            @Override
            public void onFinish() {


            }

            @Override
            public void onStart() {
                if (finalCallback != null) {
                    finalCallback.onPreLogin(requestCode);
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                Context context = provider.getContext();


                // The record is saved with the provider's current context before onLoginSuccess
                // runs.
                accountRecord.save(context, true);

                if (finalCallback != null) {
                    finalCallback.onLoginSuccess(accountRecord);
                }
            }
        });
    }

    /**
     * Left empty: this task is driven only through login(Bundle, LoginCallback).
     */
    @Override
    public void doLogin(LoginCallback callback) {

    }
}
