package app.ads;

/**
 * Groups fixed integer view identifiers as static constants, so callers can refer to views by
 * these names.
 */
public final class ViewIds {

    public static final int viewId1 = 2131298089;

    public static final int viewId2 = 2131296618;

    public static final int viewId3 = 2131296335;

    public static final int viewId4 = 2131296832;

    public static final int viewId5 = 2131296814;

    public static final int viewId6 = 2131298099;

    public static final int viewId7 = 2131296771;

    public static final int viewId8 = 2131296783;
}
