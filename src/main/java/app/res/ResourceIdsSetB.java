/*
 * Three resource id constants, whose values are inlined by the compiler into any code using them.
 */
package app.res;

/**
 * Raw resource id values.
 */
public final class ResourceIdsSetB {

    public static final int login_logo        = 2131493243;
    public static final int loading_logo      = 2131493242;
    public static final int welcome_icon      = 2131493244;
}
