/*
 * Holds two fixed int constants, inlined wherever they are read.
 */
package res.ids;

//@formatter:off
public final class DrawableIds {
    public static final int iconPrimary = 2131231706;
    public static final int iconSecondary = 2131231705;
}
