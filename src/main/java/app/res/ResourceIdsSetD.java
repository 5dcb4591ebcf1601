package app.res;

/**
 * Raw resource id values.
 */
public final class ResourceIdsSetD {

    public static final int theme_background_tint = 2131100537;
    public static final int theme_accent_tint     = 2131100534;
}
