/*
 * Twenty-one int constants, one per color resource id, with no methods or state; javac inlines
 * each value into the classes that read it at compile time.
 */
package app.resources.ids;

public final class ColorIds {
	/**
	 * The values are all distinct and all positive, since each is below 0x80000000. COLOR_1 is
	 * 0x7f11043b, yet COLOR_7 holds the smallest value, 0x7f1101ea.
	 */
	public static final int COLOR_1 = 0x7f11043b;
	public static final int COLOR_2 = 0x7f110443;
	public static final int COLOR_3 = 0x7f110423;
	public static final int COLOR_4 = 0x7f11037d;
	public static final int COLOR_5 = 0x7f11043c;
	public static final int COLOR_6 = 0x7f110220;
	public static final int COLOR_7 = 0x7f1101ea;
	public static final int COLOR_8 = 0x7f11037b;
	public static final int COLOR_9 = 0x7f11047e;
	public static final int COLOR_10 = 0x7f110444;
	public static final int COLOR_11 = 0x7f110435;
	public static final int COLOR_12 = 0x7f110385;
	public static final int COLOR_13 = 0x7f110431;
	public static final int COLOR_14 = 0x7f110486;
	public static final int COLOR_15 = 0x7f110384;
	public static final int COLOR_16 = 0x7f11033a;
	public static final int COLOR_17 = 0x7f11037e;
	public static final int COLOR_18 = 0x7f110383;
	public static final int COLOR_19 = 0x7f11022a;
	public static final int COLOR_20 = 0x7f11024c;
	public static final int COLOR_21 = 0x7f11041a;
}
