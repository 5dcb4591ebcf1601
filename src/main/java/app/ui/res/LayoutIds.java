/*
 * Holds layout ids; CountdownDialog and PromoDialog inflate countdownDialog and promoDialog from
 * here as their content.
 */
package app.ui.res;

public final class LayoutIds {

    public static final int promoDialog = 2131492897;

    public static final int layoutBanner = 2131493233;

    public static final int layoutBannerAlt = 2131493234;

    public static final int layoutDialogLight = 2131492901;

    public static final int layoutDialogDark = 2131492902;

    public static final int layoutPromoAlt = 2131492899;

    public static final int countdownDialog = 2131492898;

    public static final int layoutCountdownAlt = 2131492900;
}
