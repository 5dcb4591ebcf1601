/*
 * Holds one process-wide AccountInfo in a static field, so a value set through any instance,
 * including INSTANCE, is seen by every getter call.
 */
package account;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountStore {
    public static final AccountStore INSTANCE = new AccountStore();
    public static AccountInfo accountInfo;

    public final AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public final void setAccountInfo(AccountInfo accountInfo) {
        AccountStore.accountInfo = accountInfo;
    }
}
