/*
 * Holds three fixed int constants, inlined wherever they are read.
 */
package res.ids;

//@formatter:off
public final class LayoutIds {
    public static final int layoutAlpha = 2131492904;
    public static final int layoutBravo = 2131492903;
    public static final int layoutCharlie = 2131492905;
}
