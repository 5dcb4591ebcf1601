/*
 * Holds one supplier and the serial and tag copied from it. start copies both only when a supplier
 * is attached and enabled, reset clears the copies, and release drops a supplier only while it is
 * disabled.
 */
package app.ids.supplier;

/** Reads the device identifiers from the attached supplier once started. */
public final class IdFacade {

    public static OaidSupplier supplier;
    public static String serial;
    public static String tag;

    public static void attachSupplier(OaidSupplier value) {
        supplier = value;
    }

    public static void start() {
        if (supplier != null && supplier.isEnabled()) {
            serial = supplier.getSerial();
            tag = supplier.getTag();
        }
    }

    public static void reset() {
        serial = null;
        tag = null;
    }

    public static void release() {
        if (supplier != null && !supplier.isEnabled()) {
            supplier = null;
        }
    }
}
