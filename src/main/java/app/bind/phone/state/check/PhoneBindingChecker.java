package app.bind.phone.state.check;

import android.content.Context;
import android.content.pm.PackageManager;

/* Tells whether the app that an account is bound through (its package name) is installed on the device. */
public final class PhoneBindingChecker {

    public final boolean bound;

    public PhoneBindingChecker(boolean bound) {
        this.bound = bound;
    }

    public static PhoneBindingChecker check(Context context, String packageName) {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return new PhoneBindingChecker(installed);
    }

    public boolean isBound() {
        return bound;
    }
}
