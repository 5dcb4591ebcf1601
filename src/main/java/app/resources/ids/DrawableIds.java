/*
 * Four int constants naming drawable resource ids, inlined into readers at compile time.
 */
package app.resources.ids;

public final class DrawableIds {
	public static final int DRAWABLE_1 = 0x7f02001d;
	public static final int DRAWABLE_2 = 0x7f02001c;
	public static final int DRAWABLE_3 = 0x7f02001e;
	public static final int DRAWABLE_4 = 0x7f02001f;
}
