/*
 * Eight resource id constants with fixed values. Because they are compile-time constants, callers
 * embed the values, so changing one requires recompiling every class that reads it.
 */
package app.res;

/**
 * Raw resource id values.
 */
public final class ResourceIdsSetC {

    public static final int application_icon               = 2131297789;
    public static final int application_icon_notification   = 2131297783;
    public static final int application_icon_badge          = 2131297782;
    public static final int onboarding_welcome              = 2131297787;
    public static final int onboarding_icon                 = 2131297786;
    public static final int no_listings                     = 2131297791;
    public static final int listing_icon                    = 2131297784;
    public static final int header_background               = 2131297785;
}
