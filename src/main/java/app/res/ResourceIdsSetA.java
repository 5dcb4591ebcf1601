/*
 * Holds four resource id constants; as static final ints, their values are copied into calling
 * code at compile time.
 */
package app.res;

/**
 * Raw resource id values.
 */
public final class ResourceIdsSetA {

    public static final int login_logo        = 2131755478;
    public static final int loading_logo      = 2131755477;
    public static final int welcome_icon      = 2131755480;
    public static final int signin_top_icon   = 2131755482;
}
