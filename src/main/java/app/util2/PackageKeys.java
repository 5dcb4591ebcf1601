/*
 * Builds a key from the package name, a separator, and a suffix that is decoded once in the static
 * initializer.
 */
package app.util2;

import app.startup.init.StringCipher;

import android.content.Context;

public class PackageKeys {
    public static final String packageSuffix;
    public static final String altSuffix;

    static {
        StringCipher.setExtraData("");
        // altSuffix is decoded alongside packageSuffix, but getPackageKey uses only packageSuffix.
        packageSuffix = NibbleSwap.swapNibblesToString(new byte[]{});
        altSuffix = NibbleSwap.swapNibblesToString(new byte[]{});
    }

    public static String getPackageKey(Context context) {
        return context.getPackageName() + StringCipher.setExtraData("") + packageSuffix;
    }
}
