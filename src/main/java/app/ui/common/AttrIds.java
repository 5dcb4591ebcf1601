/*
 * Holds twenty-one fixed integer constants in a final class with no behavior. Other code reads
 * them by name, and no two of the values shown are equal.
 */
package app.ui.common;

public final class AttrIds {
	/**
	 * Each field is static final with a literal value, so Java copies the number into every class
	 * that reads it. Changing a value means recompiling those readers.
	 */
	public static final int attrId01 = 0x7f0404fc;
	public static final int attrId02 = 0x7f040505;
	public static final int attrId03 = 0x7f0404f5;
	public static final int attrId04 = 0x7f0403fa;
	public static final int attrId05 = 0x7f040504;
	public static final int attrId06 = 0x7f040003;
	public static final int attrId07 = 0x7f040000;
	public static final int attrId08 = 0x7f0403f8;
	public static final int attrId09 = 0x7f040507;
	public static final int attrId10 = 0x7f040506;
	public static final int attrId11 = 0x7f0404fa;
	public static final int attrId12 = 0x7f0404c3;
	public static final int attrId13 = 0x7f0404fb;
	public static final int attrId14 = 0x7f040508;
	public static final int attrId15 = 0x7f04045b;
	public static final int attrId16 = 0x7f0403f0;
	public static final int attrId17 = 0x7f0403fc;
	public static final int attrId18 = 0x7f04045a;
	public static final int attrId19 = 0x7f0403d5;
	public static final int attrId20 = 0x7f0403d6;
	public static final int attrId21 = 0x7f0404ed;
}
