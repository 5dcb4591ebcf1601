/*
 * Listener for login stages: preparation, pre-login, success with an AccountRecord, or failure
 * with a code.
 */
package app.login.core.flow;

import account.sdk.session.AccountRecord;

public interface LoginCallback {
    void onLoginSuccess(AccountRecord session);

    void onLoginFailed(int code, String error);

    void onPreLogin(int code);

    void onPrePrepare(int code);

    void onPrepareFinish();
}
