/*
 * Receives the login check from CoinMineChannel.loadAccountInfo and decides where account info
 * comes from. When an account is cached in AccountStore and force is false, the cache is used;
 * otherwise the account is fetched from the server. A failed check yields null.
 */
package app.mine.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import account.AccountStore;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class ForceLoginCallback extends Lambda implements Function1 {
    public final boolean isForce;
    public final Function1<AccountInfo, Unit> callback;
    public final CoinMineChannel coinChannel;

    public ForceLoginCallback(boolean force, Function1<? super AccountInfo, Unit> callback, CoinMineChannel coinChannel) {
        super(1);
        this.isForce = force;
        this.callback = (Function1<AccountInfo, Unit>) callback;
        this.coinChannel = coinChannel;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean, because unboxing null would throw.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        if (success) {
            // A cached account is reused unless a reload is forced.
            if (AccountStore.INSTANCE.getAccountInfo() != null && !this.isForce) {
                Function1<AccountInfo, Unit> callback = this.callback;
                if (callback != null) {
                    // The store is read again here, so the value passed on is whatever it holds at
                    // this moment.
                    callback.invoke(AccountStore.INSTANCE.getAccountInfo());
                    return;
                }
                return;
            }
            // With force true and an account already cached, control still reaches this line and
            // the account is fetched again.
            CoinMineChannel.loadAccountInfoFor(this.coinChannel, this.callback);
            return;
        }
        Function1<AccountInfo, Unit> callback2 = this.callback;
        if (callback2 != null) {
            callback2.invoke(null);
        }
    }
}
