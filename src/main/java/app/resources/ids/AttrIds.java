/*
 * Fifty-two int constants, one per attribute resource id, with no methods or state. Each is a
 * compile-time constant that javac copies into every class that reads it, so a changed value
 * reaches callers only after they are recompiled.
 */
package app.resources.ids;

/**
 * Reading any of these fields never loads or initializes this class, because each is a constant
 * variable whose value is inlined where it is used.
 */
public final class AttrIds {
	/**
	 * Suffix order does not follow value order: ATTR_1 is 0x7f070bae, ATTR_2 is 0x7f070c07 and
	 * ATTR_3 is 0x7f070bb0, so no code should derive one id from another by its number.
	 */
	public static final int ATTR_1 = 0x7f070bae;
	public static final int ATTR_2 = 0x7f070c07;
	public static final int ATTR_3 = 0x7f070bb0;
	public static final int ATTR_4 = 0x7f070b9e;
	/**
	 * All fifty-two values differ, so any of them can appear together as case labels in one switch
	 * without a duplicate-label compile error.
	 */
	public static final int ATTR_5 = 0x7f07008e;
	public static final int ATTR_6 = 0x7f070bb4;
	public static final int ATTR_7 = 0x7f070bf6;
	public static final int ATTR_8 = 0x7f070c04;
	public static final int ATTR_9 = 0x7f070c08;
	public static final int ATTR_10 = 0x7f070c6d;
	public static final int ATTR_11 = 0x7f070c78;
	public static final int ATTR_12 = 0x7f070baf;
	public static final int ATTR_13 = 0x7f070bc7;
	public static final int ATTR_14 = 0x7f070bef;
	public static final int ATTR_15 = 0x7f070074;
	public static final int ATTR_16 = 0x7f070c3f;
	public static final int ATTR_17 = 0x7f070bcf;
	public static final int ATTR_18 = 0x7f070bb5;
	public static final int ATTR_19 = 0x7f070bc8;
	public static final int ATTR_20 = 0x7f070bcd;
	public static final int ATTR_21 = 0x7f070065;
	public static final int ATTR_22 = 0x7f07008d;
	public static final int ATTR_23 = 0x7f070bf2;
	public static final int ATTR_24 = 0x7f070bf8;
	public static final int ATTR_25 = 0x7f070bb2;
	public static final int ATTR_26 = 0x7f070bb1;
	public static final int ATTR_27 = 0x7f070ba4;
	public static final int ATTR_28 = 0x7f070c1e;
	public static final int ATTR_29 = 0x7f070b9c;
	public static final int ATTR_30 = 0x7f070bc9;
	public static final int ATTR_31 = 0x7f070bad;
	public static final int ATTR_32 = 0x7f070c61;
	public static final int ATTR_33 = 0x7f070bb3;
	public static final int ATTR_34 = 0x7f070bc6;
	public static final int ATTR_35 = 0x7f070bbf;
	public static final int ATTR_36 = 0x7f070bf0;
	public static final int ATTR_37 = 0x7f070c77;
	public static final int ATTR_38 = 0x7f070094;
	public static final int ATTR_39 = 0x7f070bf7;
	public static final int ATTR_40 = 0x7f070c76;
	public static final int ATTR_41 = 0x7f070c05;
	public static final int ATTR_42 = 0x7f070c75;
	public static final int ATTR_43 = 0x7f07007e;
	public static final int ATTR_44 = 0x7f070091;
	public static final int ATTR_45 = 0x7f070bb6;
	public static final int ATTR_46 = 0x7f070c20;
	public static final int ATTR_47 = 0x7f070093;
	public static final int ATTR_48 = 0x7f070078;
	public static final int ATTR_49 = 0x7f070079;
	public static final int ATTR_50 = 0x7f070bbe;
	public static final int ATTR_51 = 0x7f070c06;
	public static final int ATTR_52 = 0x7f070b9d;
}
