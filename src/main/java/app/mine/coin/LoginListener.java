/*
 * Adapts the login flow's request callback to the Boolean callback used by
 * CoinMineChannel.showLoginPage. Success gives true, an error gives false, and the start and
 * finish events are ignored.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import account.sdk.session.UserInfo;
import account.sdk.request.RequestCallback;

public final class LoginListener implements RequestCallback<UserInfo> {
    public final Function1<Boolean, Unit> callback;

    public LoginListener(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(true);
        }
    }

    @Override
    public void onError(int code, String message) {
        Function1<Boolean, Unit> callback = this.callback;
        // The error code and message are dropped; callers only ever see false.
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
