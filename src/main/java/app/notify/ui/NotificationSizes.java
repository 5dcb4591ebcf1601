/*
 * Holds one integer resource constant, sizeId, as a compile-time value.
 */
package app.notify.ui;

public final class NotificationSizes {
    public static final int sizeId = 2131165273;
}
