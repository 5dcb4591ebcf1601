/*
 * Holds twelve fixed int constants for view lookups. Because they are static final with constant
 * values, the compiler copies each one into the code that reads it, so a changed value takes
 * effect there only after that code is rebuilt.
 */
package res.ids;

//@formatter:off
public final class ViewIds {
    public static final int viewIdAlpha = 2131296755;
    public static final int viewIdBravo = 2131296750;
    public static final int viewIdCharlie = 2131296492;
    public static final int viewIdDelta = 2131296754;
    public static final int viewIdEcho = 2131297606;
    public static final int viewIdFoxtrot = 2131296824;
    public static final int viewIdGolf = 2131296753;
    public static final int viewIdHotel = 2131296756;
    public static final int viewIdIndia = 2131296757;
    public static final int viewIdJuliet = 2131296751;
    public static final int viewIdKilo = 2131296752;
    public static final int viewIdLima = 2131298057;
}
