/*
 * Forty-four int constants, one per dimension resource id, with no methods or state. Each value is
 * a compile-time constant copied into the classes that read it, so those classes must be
 * recompiled after any change here.
 */
package app.resources.ids;

/**
 * Names carry only a sequence number within this class. DIMEN_1 and a constant with the same
 * suffix in another ids class are unrelated.
 */
public final class DimenIds {
	/**
	 * Values are not sorted by suffix: DIMEN_1 is 0x7f090509, the smallest is DIMEN_18 at
	 * 0x7f0900ab, and the largest is DIMEN_25 at 0x7f09079b.
	 */
	public static final int DIMEN_1 = 0x7f090509;
	public static final int DIMEN_2 = 0x7f090646;
	public static final int DIMEN_3 = 0x7f09050c;
	public static final int DIMEN_4 = 0x7f0904f0;
	public static final int DIMEN_5 = 0x7f0904e8;
	public static final int DIMEN_6 = 0x7f090515;
	public static final int DIMEN_7 = 0x7f0905ed;
	public static final int DIMEN_8 = 0x7f090643;
	public static final int DIMEN_9 = 0x7f090647;
	public static final int DIMEN_10 = 0x7f09050b;
	public static final int DIMEN_11 = 0x7f09051e;
	public static final int DIMEN_12 = 0x7f0905b2;
	public static final int DIMEN_13 = 0x7f0900c2;
	public static final int DIMEN_14 = 0x7f090529;
	public static final int DIMEN_15 = 0x7f090516;
	public static final int DIMEN_16 = 0x7f09051f;
	public static final int DIMEN_17 = 0x7f090525;
	public static final int DIMEN_18 = 0x7f0900ab;
	public static final int DIMEN_19 = 0x7f090179;
	public static final int DIMEN_20 = 0x7f0905ec;
	public static final int DIMEN_21 = 0x7f090642;
	public static final int DIMEN_22 = 0x7f09050e;
	public static final int DIMEN_23 = 0x7f09050d;
	public static final int DIMEN_24 = 0x7f0904f2;
	public static final int DIMEN_25 = 0x7f09079b;
	public static final int DIMEN_26 = 0x7f0904ed;
	public static final int DIMEN_27 = 0x7f090523;
	public static final int DIMEN_28 = 0x7f0904fa;
	public static final int DIMEN_29 = 0x7f090514;
	public static final int DIMEN_30 = 0x7f09051c;
	public static final int DIMEN_31 = 0x7f090519;
	public static final int DIMEN_32 = 0x7f0905e0;
	public static final int DIMEN_33 = 0x7f0904ec;
	public static final int DIMEN_34 = 0x7f090640;
	public static final int DIMEN_35 = 0x7f090644;
	/**
	 * DIMEN_36 is 0x7f090121 while DIMEN_41 is 0x7f090120, so adjacent values can sit under
	 * distant names. All forty-four values differ.
	 */
	public static final int DIMEN_36 = 0x7f090121;
	public static final int DIMEN_37 = 0x7f0904e9;
	public static final int DIMEN_38 = 0x7f090517;
	public static final int DIMEN_39 = 0x7f0904ea;
	public static final int DIMEN_40 = 0x7f0900f1;
	public static final int DIMEN_41 = 0x7f090120;
	public static final int DIMEN_42 = 0x7f090518;
	public static final int DIMEN_43 = 0x7f090645;
	public static final int DIMEN_44 = 0x7f0904ef;
}
