/*
 * Holds a fixed byte array that AdSdkInitializer nibble-swaps into the key of a user tag setting.
 */
package app.ads;

import app.startup.init.StringCipher;

public final class KeyBytes {

    public static final byte[] keyBytes;

    static {
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        keyBytes = new byte[]{69, -11, -44, 84, 68, -108, 20};
    }

    public static final byte[] getKeyBytes() {
        return keyBytes;
    }
}
