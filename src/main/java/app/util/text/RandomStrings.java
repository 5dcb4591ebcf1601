package app.util.text;

import app.startup.init.StringCipher;

import java.util.Random;

public final class RandomStrings {

    public static final RandomStrings INSTANCE = new RandomStrings();

    /**
     * Builds a random string of the given length, picking each character
     * from a fixed character set. The character set and the random instance
     * are created fresh on every call.
     */
    public final String randomString(int length) {
        String str = StringCipher.setExtraData("");
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int index = 0; index < length; index++) {
            buffer.append(str.charAt(random.nextInt(62)));
        }
        return buffer.toString();
    }
}
