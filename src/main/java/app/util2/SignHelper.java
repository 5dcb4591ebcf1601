/*
 * Concatenates the package name, appKey, appSecret, extra, every registered key in order and, when
 * PackageSignature yields bytes, their HexDigest form, then returns SecureEncoder's encoding of
 * that text. The keys come from the shared static array that register sets.
 */
package app.util2;

import android.content.Context;

/** The app's request signature: a digest of its package, key, secret, the registered keys and its signing certificate. */
public final class SignHelper {
    private static final SignHelper instance = new SignHelper();
    /**
     * Empty until register runs, so generate appends no keys before then.
     */
    private static String[] keys = new String[0];

    public static void register(String[] registered) {
        keys = registered;
    }

    public static SignHelper getInstance() {
        return instance;
    }

    public String generate(Context context, String appKey, String appSecret, String extra) {
        StringBuilder text = new StringBuilder(context.getPackageName());
        text.append(appKey).append(appSecret).append(extra);
        for (String key : keys) {
            text.append(key);
        }
        byte[] signature = PackageSignature.getSignature();
        if (signature != null) {
            text.append(HexDigest.toHex(signature));
        }
        return SecureEncoder.encodeString(text.toString());
    }
}
