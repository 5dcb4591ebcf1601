/*
 * Runs three device checks: whether accounts of one type are usable, whether one system setting
 * equals 1, and whether the package named by lookupKey is installed.
 */
package app.util2;

import app.startup.init.StringCipher;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

public class SystemCheckUtil {
    public static final String lookupKey = StringCipher.setExtraData("");

    public static boolean canUseAccounts(Context context) {
        if (context == null)
            return false;

        ApplicationInfo appInfo = context.getApplicationInfo();

        if (appInfo == null)
            return false;

        // From API 23 the method returns true without querying. Below that it needs at least one
        // account of the type, yet it still returns true if the query throws.
        if (appInfo.targetSdkVersion >= Build.VERSION_CODES.M)
            return true;
        try {
            AccountManager am = AccountManager.get(context);
            Account[] accounts = am.getAccountsByType(StringCipher.setExtraData(""));
            if (accounts == null)
                return false;
            if (accounts.length <= 0)
                return false;
        } catch (Exception ignored) {
        }
        return true;
    }

    public static boolean isSettingEnabled(Context context) {
        int state = -1;
        try {
            // On API 17 to 20 the setting is read from Settings.Global, otherwise from
            // Settings.Secure. A missing setting or any error leaves state at -1, which gives
            // false.
            if (Build.VERSION.SDK_INT >= /* Build.VERSION_CODES.JELLY_BEAN_MR1 */ 17 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                state = Settings.Global.getInt(context.getContentResolver(), StringCipher.setExtraData(""));
            } else {
                state = Settings.Secure.getInt(context.getContentResolver(), StringCipher.setExtraData(""));
            }
        } catch (Exception ignored) {
        }
        return state == 1;
    }

    public static boolean isLookupEnabled(Context context) {
        return PackageUtils.isPackageInstalled(context, lookupKey);
    }
}
