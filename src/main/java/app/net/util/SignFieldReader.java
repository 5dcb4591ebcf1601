package app.net.util;

import android.text.TextUtils;

import account.sdk.session.AccountRecord;

/** The account values that requests are signed with: token, account number and the sign-in nonce. */
public final class SignFieldReader {
    public static String getFirstValue(AccountRecord account) {
        return account == null ? null : account.accessToken;
    }

    public static String getSecondValue(AccountRecord account) {
        return account == null ? null : account.supaNo;
    }

    public static String getThirdValue(AccountRecord account) {
        return account == null ? null : account.deviceId;
    }

    public static boolean hasValidStatus(AccountRecord account) {
        return account != null && !TextUtils.isEmpty(account.supaNo) && !TextUtils.isEmpty(account.accessToken);
    }
}
