/*
 * Thirty-eight int constants, one per string resource id, with no methods or state. Each is a
 * constant variable that javac inlines into the classes that read it, so those classes must be
 * recompiled when a value here changes.
 */
package app.resources.ids;

/**
 * Reading a field here never triggers loading or initialization of this class, since the value is
 * already embedded in the caller.
 */
public final class StringIds {
	/**
	 * STRING_1 (0x7f040172), STRING_7 (0x7f040173) and STRING_2 (0x7f040174) are consecutive
	 * values, so suffix order says nothing about value order.
	 */
	public static final int STRING_1 = 0x7f040172;
	public static final int STRING_2 = 0x7f040174;
	public static final int STRING_3 = 0x7f0400fb;
	public static final int STRING_4 = 0x7f0400be;
	public static final int STRING_5 = 0x7f040352;
	public static final int STRING_6 = 0x7f040669;
	public static final int STRING_7 = 0x7f040173;
	public static final int STRING_8 = 0x7f04056d;
	public static final int STRING_9 = 0x7f0405e1;
	public static final int STRING_10 = 0x7f040050;
	public static final int STRING_11 = 0x7f0405e0;
	public static final int STRING_12 = 0x7f04035a;
	public static final int STRING_13 = 0x7f0405dd;
	public static final int STRING_14 = 0x7f0405df;
	/**
	 * All thirty-eight values are distinct and positive, each below 0x80000000.
	 */
	public static final int STRING_15 = 0x7f04004a;
	public static final int STRING_16 = 0x7f0400af;
	public static final int STRING_17 = 0x7f040651;
	public static final int STRING_18 = 0x7f04069a;
	public static final int STRING_19 = 0x7f040344;
	public static final int STRING_20 = 0x7f040201;
	public static final int STRING_21 = 0x7f0400ff;
	public static final int STRING_22 = 0x7f0400f0;
	public static final int STRING_23 = 0x7f0405de;
	public static final int STRING_24 = 0x7f040170;
	public static final int STRING_25 = 0x7f040345;
	public static final int STRING_26 = 0x7f040398;
	public static final int STRING_27 = 0x7f040385;
	public static final int STRING_28 = 0x7f040628;
	public static final int STRING_29 = 0x7f0400e3;
	public static final int STRING_30 = 0x7f04066c;
	public static final int STRING_31 = 0x7f0400a1;
	public static final int STRING_32 = 0x7f0400dc;
	public static final int STRING_33 = 0x7f04035e;
	public static final int STRING_34 = 0x7f0400e2;
	public static final int STRING_35 = 0x7f040064;
	public static final int STRING_36 = 0x7f04007d;
	public static final int STRING_37 = 0x7f04037b;
	public static final int STRING_38 = 0x7f0400f6;
}
