/*
 * Three int constants naming layout resource ids, inlined into readers at compile time.
 */
package app.resources.ids;

public final class LayoutIds {
	public static final int LAYOUT_1 = 0x7f0a0027;
	public static final int LAYOUT_2 = 0x7f0a0003;
	public static final int LAYOUT_3 = 0x7f0a0034;
}
