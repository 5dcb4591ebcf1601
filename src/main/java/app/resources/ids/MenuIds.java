/*
 * Twenty int constants, one per menu resource id, with no methods or state; every value is copied
 * into the reading classes at compile time.
 */
package app.resources.ids;

public final class MenuIds {
	public static final int MENU_1 = 0x7f10018d;
	public static final int MENU_2 = 0x7f10018f;
	public static final int MENU_3 = 0x7f100174;
	/**
	 * MENU_4 (0x7f10006c) and MENU_8 (0x7f10006b) hold neighbouring values under non-neighbouring
	 * names. All twenty values differ, so they can share one switch.
	 */
	public static final int MENU_4 = 0x7f10006c;
	public static final int MENU_5 = 0x7f10018e;
	public static final int MENU_6 = 0x7f100042;
	public static final int MENU_7 = 0x7f10003d;
	public static final int MENU_8 = 0x7f10006b;
	public static final int MENU_9 = 0x7f10019c;
	public static final int MENU_10 = 0x7f100190;
	public static final int MENU_11 = 0x7f10017a;
	public static final int MENU_12 = 0x7f100170;
	public static final int MENU_13 = 0x7f10017f;
	public static final int MENU_14 = 0x7f10016f;
	public static final int MENU_15 = 0x7f100046;
	public static final int MENU_16 = 0x7f100078;
	public static final int MENU_17 = 0x7f10016e;
	public static final int MENU_18 = 0x7f100043;
	public static final int MENU_19 = 0x7f100044;
	public static final int MENU_20 = 0x7f100171;
}
