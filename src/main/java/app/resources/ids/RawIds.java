/*
 * Holds a single int constant naming a raw resource id, inlined into readers at compile time.
 */
package app.resources.ids;

public final class RawIds {
	public static final int RAW_1 = 0x7f0e0000;
}
