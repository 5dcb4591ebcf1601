/*
 * Adapts the login callback started by CoinMineChannel.checkAccount to a Boolean: success gives
 * true, failure gives false, and the preparation stages are ignored.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.login.core.flow.LoginCallback;
import account.sdk.session.AccountRecord;

public final class LoginResultCallback implements LoginCallback {
    public final Function1<Boolean, Unit> callback;

    public LoginResultCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onPreLogin(int i) {
    }

    @Override
    public void onPrePrepare(int i) {
    }

    @Override
    public void onPrepareFinish() {
    }

    @Override
    public void onLoginSuccess(AccountRecord accountRecord) {
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(true);
        }
    }

    @Override
    public void onLoginFailed(int code, String message) {
        // The failure code and message are not passed on, and with no callback the outcome goes
        // unreported.
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
