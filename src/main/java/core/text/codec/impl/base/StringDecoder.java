package core.text.codec.impl.base;

/**
 * Decoder behind {@code StringCipher}. Written as no working decoder: the string it gets comes back as it is.
 */
public final class StringDecoder {

    public String decode(String str, String key) {
        return str;
    }
}
