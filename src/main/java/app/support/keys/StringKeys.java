/*
 * Produces three string constants once at class load by passing byte arrays through
 * NibbleSwap.swapNibblesToString; every reader gets the cached results.
 */
package app.support.keys;

import app.util2.NibbleSwap;

public class StringKeys {
    public static final String firstKey;
    public static final String secondKey;
    public static final String thirdKey;

    static {
        firstKey = NibbleSwap.swapNibblesToString(new byte[]{});
        secondKey = NibbleSwap.swapNibblesToString(new byte[]{});
        thirdKey = NibbleSwap.swapNibblesToString(new byte[]{});
    }
}
