/*
 * Holds two kinds of fixed values: fifty-six small int constants, slot01 to slot56, and five int
 * arrays of larger identifiers. Every slot value lies from 0 to 33, which is exactly the index
 * range of attrIdsMain's 34 entries. Each array lists its values in ascending order.
 */
package app.ui.common;

public final class StyleableIds {
	/**
	 * Slot values are not unique. slot07, slot12, slot19, slot38 and slot42 all hold 0, and
	 * slot05, slot08 and slot50 all hold 5, so different names can yield the same number.
	 */
	public static final int slot01 = 0x3;
	public static final int slot02 = 0xe;
	public static final int slot03 = 0x10;
	public static final int slot04 = 0xb;
	public static final int slot05 = 0x5;
	public static final int slot06 = 0x14;
	public static final int slot07 = 0x0;
	public static final int slot08 = 0x5;
	public static final int slot09 = 0xf;
	public static final int slot10 = 0x1a;
	public static final int slot11 = 0x1f;
	public static final int slot12 = 0x0;
	public static final int slot13 = 0x3;
	public static final int slot14 = 0x1e;
	public static final int slot15 = 0x15;
	public static final int slot16 = 0x1b;
	public static final int slot17 = 0x1d;
	public static final int slot18 = 0x4;
	public static final int slot19 = 0x0;
	public static final int slot20 = 0x21;
	public static final int slot21 = 0x1;
	public static final int slot22 = 0x12;
	public static final int slot23 = 0x11;
	public static final int slot24 = 0xc;
	public static final int slot25 = 0x7;
	public static final int slot26 = 0x1;
	public static final int slot27 = 0x9;
	public static final int slot28 = 0x1c;
	public static final int slot29 = 0xd;
	public static final int slot30 = 0x4;
	public static final int slot31 = 0x4;
	public static final int slot32 = 0x13;
	public static final int slot33 = 0x19;
	public static final int slot34 = 0x18;
	public static final int slot35 = 0x20;
	public static final int slot36 = 0x8;
	public static final int slot37 = 0x8;
	public static final int slot38 = 0x0;
	public static final int slot39 = 0x1;
	public static final int slot40 = 0x6;
	public static final int slot41 = 0x7;
	public static final int slot42 = 0x0;
	public static final int slot43 = 0x6;
	public static final int slot44 = 0x3;
	public static final int slot45 = 0x2;
	public static final int slot46 = 0x6;
	public static final int slot47 = 0x16;
	public static final int slot48 = 0x2;
	public static final int slot49 = 0x7;
	public static final int slot50 = 0x5;
	public static final int slot51 = 0x1;
	public static final int slot52 = 0x2;
	public static final int slot53 = 0x17;
	public static final int slot54 = 0x1;
	public static final int slot55 = 0x8;
	public static final int slot56 = 0xa;
	/**
	 * Unlike the int slots, the arrays are not compile-time constants. Every class that reads
	 * attrIdsMain gets the same array object at run time rather than a copied value.
	 */
	public static final int[] attrIdsMain = new int[]{
		0x101011f
		, 0x1010120
		, 0x101013f
		, 0x1010140
		, 0x7f0403db
		, 0x7f0403dc
		, 0x7f0403df
		, 0x7f0403e0
		, 0x7f0403e1
		, 0x7f0403e2
		, 0x7f04045c
		, 0x7f040466
		, 0x7f040467
		, 0x7f040468
		, 0x7f040469
		, 0x7f04047a
		, 0x7f04047b
		, 0x7f04047c
		, 0x7f04047d
		, 0x7f04047e
		, 0x7f04047f
		, 0x7f040499
		, 0x7f0404a1
		, 0x7f0404a2
		, 0x7f0404a3
		, 0x7f0404a4
		, 0x7f0404b0
		, 0x7f0404b1
		, 0x7f0404b2
		, 0x7f040550
		, 0x7f040551
		, 0x7f040552
		, 0x7f040553
		, 0x7f040568
	};
	/**
	 * This array and attrIdsTwo have two entries each, so only positions 0 and 1 exist in them.
	 */
	public static final int[] attrIdsPair = new int[]{
		0x10101a5
		, 0x7f040470
	};
	public static final int[] attrIdsTwo = new int[]{
		0x7f040464
		, 0x7f040465
	};
	/**
	 * With nine entries, only positions 0 to 8 exist, and indexing with a larger number throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrIdsNine = new int[]{
		0x1010095
		, 0x1010098
		, 0x7f0403da
		, 0x7f040473
		, 0x7f040489
		, 0x7f040530
		, 0x7f040531
		, 0x7f040567
		, 0x7f040569
	};
	/**
	 * Shares 0x7f0403db, 0x7f0403dc and 0x7f040499 with attrIdsMain, but at different positions.
	 * For example, 0x7f0403db sits at index 1 here and at index 4 there, so an index does not pick
	 * the same value in both.
	 */
	public static final int[] attrIdsNineB = new int[]{
		0x7f0403d9
		, 0x7f0403db
		, 0x7f0403dc
		, 0x7f04045d
		, 0x7f040499
		, 0x7f04049a
		, 0x7f04049b
		, 0x7f04049c
		, 0x7f04049d
	};
}
