/*
 * Holds four fixed integer constants, which Java copies into each class that reads them.
 */
package app.ui.common;

public final class ViewIds {
	public static final int viewId1 = 0x7f09056f;
	public static final int viewId2 = 0x7f09056e;
	public static final int viewId3 = 0x7f090570;
	public static final int viewId4 = 0x7f090572;
}
