/*
 * Twenty int constants, one per view id resource, with no methods or state; each value is inlined
 * into every class that reads it.
 */
package app.resources.ids;

public final class IdIds {
	public static final int ID_1 = 0x7f0c0140;
	public static final int ID_2 = 0x7f0c0144;
	public static final int ID_3 = 0x7f0c013b;
	public static final int ID_4 = 0x7f0c0120;
	public static final int ID_5 = 0x7f0c0143;
	/**
	 * ID_6 is 0x7f0c0030 and ID_7 is 0x7f0c002f, so adjacent names can hold values in reverse
	 * order. All twenty values are distinct.
	 */
	public static final int ID_6 = 0x7f0c0030;
	public static final int ID_7 = 0x7f0c002f;
	public static final int ID_8 = 0x7f0c011f;
	public static final int ID_9 = 0x7f0c014a;
	public static final int ID_10 = 0x7f0c0149;
	public static final int ID_11 = 0x7f0c013c;
	public static final int ID_12 = 0x7f0c0125;
	public static final int ID_13 = 0x7f0c013e;
	public static final int ID_14 = 0x7f0c0124;
	public static final int ID_15 = 0x7f0c0039;
	public static final int ID_16 = 0x7f0c0121;
	public static final int ID_17 = 0x7f0c0123;
	public static final int ID_18 = 0x7f0c0037;
	public static final int ID_19 = 0x7f0c0038;
	public static final int ID_20 = 0x7f0c013a;
}
