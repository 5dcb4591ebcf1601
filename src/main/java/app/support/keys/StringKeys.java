package app.support.keys;

import app.util2.Base64Codec;

public class StringKeys {
    public static final String firstKey;
    public static final String secondKey;
    public static final String thirdKey;

    static {
        firstKey = Base64Codec.swapNibblesToString(new byte[]{});
        secondKey = Base64Codec.swapNibblesToString(new byte[]{});
        thirdKey = Base64Codec.swapNibblesToString(new byte[]{});
    }
}
