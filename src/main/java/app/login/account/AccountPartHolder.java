/*
 * Holds a single process-wide AccountPartApi that can be set from any thread.
 */
package app.login.account;

import app.startup.init.StringCipher;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

public class AccountPartHolder {

    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    // May be set only once
    @AnyThread
    public static void setAccountPart(AccountPartApi api) {
        // compareAndSet from null lets only the first call succeed; any later call throws
        // AssertionError, even with the same instance.
        if (!apiRef.compareAndSet(null, api)) {
            throw new AssertionError(StringCipher.setExtraData(""));
        }
    }
}
