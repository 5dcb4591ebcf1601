package app.ids.supplier;

/** Supplies the device's advertising identifiers, when it is enabled. */
public abstract class OaidSupplier {

    public abstract boolean isEnabled();

    public abstract String getSerial();

    public abstract String getTag();
}
