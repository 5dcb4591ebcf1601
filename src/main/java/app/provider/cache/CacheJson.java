// Tells which downloads are app packages (their files get a sub directory of their own).
package app.provider.cache;

import android.text.TextUtils;

public class CacheJson {
    public static final CacheJson codec = new CacheJson();

    public boolean matches(String value, String expected) {
        return TextUtils.equals(value, expected);
    }
}
