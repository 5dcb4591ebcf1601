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
        StringCipher.setExtraData("");
    }

    public BundleTokenLoginTask(ContextProvider listener, int loginType) {
        super(listener, loginType);
    }

    @Override
    public void login(Bundle bundle, LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }

        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        final LoginCallback finalCallback = callback;

        String value = bundle.getString(StringCipher.setExtraData(""));
        LoginRequester loginRequester = new LoginRequester(this.listener.getContext());
        loginRequester.loginWithCredentials(value, StringCipher.setExtraData(""), new RequestCallback<AccountRecord>() {
            @Override
            public void onError(int i, String s) {
                if (finalCallback != null) {
                    finalCallback.onLoginFailed(-1, StringCipher.setExtraData(""));
                }
            }

            @Override
            public void onFinish() {


            }

            @Override
            public void onStart() {
                if (finalCallback != null) {
                    finalCallback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(AccountRecord accountRecord) {
                Context context = listener.getContext();


                accountRecord.save(context, true);

                if (finalCallback != null) {
                    finalCallback.onLoginSuccess(accountRecord);
                }
            }
        });
    }

    @Override
    public void doLogin(LoginCallback callback) {

    }
}
