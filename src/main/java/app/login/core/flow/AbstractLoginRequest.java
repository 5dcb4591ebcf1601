/*
 * Base for login requests: it keeps the context provider and request code given by the factory,
 * and both login entry points end in the subclass's doLogin.
 */
package app.login.core.flow;

import account.sdk.core.AccountSdk;

import android.os.Bundle;

public abstract class AbstractLoginRequest implements LoginRequest {
    public ContextProvider provider;
    public int requestCode;

    public AbstractLoginRequest(ContextProvider provider, int requestCode) {
        this.provider = provider;
        this.requestCode = requestCode;

        if (AccountSdk.getParser() != null) {
            new Bundle();
        }
    }

    public abstract void doLogin(LoginCallback callback);

    @Override
    public void login(LoginCallback callback) {
        doLogin(callback);
    }

    @Override
    public void login(Bundle inputBundle, LoginCallback callback) {
        // The bundle argument is ignored, so this overload behaves exactly like login(callback).
        login(callback);
    }

}
