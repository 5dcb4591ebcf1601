package app.ads;

/**
 * Groups fixed integer resource identifiers as static constants.
 */
public final class ResourceIds {
    public static final int idOne = 2131492893;

    public static final int idTwo = 2131492892;

    public static final int idThree = 2131492894;

    public static final int idFour = 2131492895;
}
