/*
 * Holds one fixed integer constant, which Java copies into each class that reads it.
 */
package app.ui.common;

public final class ColorIds {
	public static final int colorId = 0x7f060364;
}
