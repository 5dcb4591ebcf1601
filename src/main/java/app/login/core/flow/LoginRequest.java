/*
 * Declares the two login entry points and a factory that maps a request code to a concrete login
 * task. The Context overload picks the provider, a ContextHolder for code 11 and an ActivityHolder
 * otherwise. The provider overload then checks that the code is allowed and switches on it.
 */
package app.login.core.flow;

import account.login.task.AutoLoginAction;
import account.login.task.BundleLoginDelegateTask;
import account.login.task.BundleTokenLoginTask;
import account.login.task.ExternalLoginPrepare;
import account.login.task.PasswordLoginAction;
import account.login.task.QuickLoginPrepare;
import account.login.task.SessionLoginAction;
import account.login.task.SessionLoginTask;
import app.exception.AuthException;
import app.net.util.RequestParams;
import app.startup.init.StringCipher;

import android.content.Context;
import android.os.Bundle;

public interface LoginRequest {

    class LoginRequestFactory {
        public static LoginRequest create(Context context, int requestCode) throws AuthException {
            // Any code other than 11 needs an Activity context, since ActivityHolder casts to
            // Activity.
            return create(requestCode == 11 ? new ContextHolder(context) : new ActivityHolder(context), requestCode);
        }

        public static LoginRequest create(ContextProvider provider, int requestCode) throws AuthException {
            // A disallowed code throws AuthException before any task is built.
            if (!RequestParams.isCodeAllowed(requestCode)) {
                throw new AuthException(requestCode, StringCipher.setExtraData(""));
            }

            switch (requestCode) {
                case 3:
                    return new ExternalLoginPrepare(provider, requestCode);
                case 7:
                    return new SessionLoginAction(provider, requestCode);
                case 8:
                    return new PasswordLoginAction(provider, requestCode);
                case 9:
                    return new BundleLoginDelegateTask(provider, requestCode);
                case 11:
                    return new SessionLoginTask(provider, requestCode);
                case 12:
                    return new AutoLoginAction(provider, requestCode);
                case 14:
                    return new QuickLoginPrepare(provider, requestCode);
                case 15:
                    return new BundleTokenLoginTask(provider, requestCode);
                // An allowed code with no case here, such as 10, returns null instead of throwing,
                // so callers must check the result.
                default:
                    return null;
            }
        }
    }

    void login(LoginCallback callback);

    void login(Bundle inputBundle, LoginCallback callback);
}
