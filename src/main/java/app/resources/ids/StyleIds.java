/*
 * Six int constants naming style resource ids, each inlined into the classes that read it at
 * compile time.
 */
package app.resources.ids;

public final class StyleIds {
	public static final int STYLE_1 = 0x7f0602fa;
	public static final int STYLE_2 = 0x7f060082;
	public static final int STYLE_3 = 0x7f06032f;
	public static final int STYLE_4 = 0x7f06032c;
	public static final int STYLE_5 = 0x7f060314;
	public static final int STYLE_6 = 0x7f06032b;
}
