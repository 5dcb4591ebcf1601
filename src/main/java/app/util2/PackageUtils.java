package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about installed packages: whether one is installed, and its signing certificate's digest. */
public class PackageUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getSignatureHashForPackage(Context context, String packageName) {
        try {
            byte[] cert = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            return HexDigest.toHex(Digester.digest("SHA-256", cert));
        } catch (Exception e) {
            return null;
        }
    }
}
