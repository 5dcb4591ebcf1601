/*
 * Seven int constants, one per animator resource id, read by other code; the class holds no state
 * and has no methods.
 */
package app.resources.ids;

public final class AnimatorIds {
	public static final int ANIMATOR_1 = 0x7f080377;
	public static final int ANIMATOR_2 = 0x7f080344;
	public static final int ANIMATOR_3 = 0x7f08016d;
	public static final int ANIMATOR_4 = 0x7f080371;
	public static final int ANIMATOR_5 = 0x7f08036f;
	public static final int ANIMATOR_6 = 0x7f080346;
	public static final int ANIMATOR_7 = 0x7f08036e;
}
