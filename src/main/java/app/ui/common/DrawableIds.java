/*
 * Holds one fixed integer constant, which Java copies into each class that reads it.
 */
package app.ui.common;

public final class DrawableIds {
	public static final int drawableId = 0x7f0803bc;
}
