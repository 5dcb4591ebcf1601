/*
 * Turns encoded strings used across the package into text through one shared decoder and a fixed
 * key.
 */
package app.startup.init;

import core.text.codec.impl.base.StringDecoder;

public final class StringCipher {

    public static final StringDecoder decoder = new StringDecoder();

    public static String setExtraData(String str) {
        return decoder.decode(str, "CF9c");
    }
}
