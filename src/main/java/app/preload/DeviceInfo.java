/* What ConfigResolver falls back on when the bundled record lacks the app key, channel or source. */
package app.preload;

public interface DeviceInfo {

    boolean isDebugMode();

    String getMacAddress();

    String getCountry();

    String getSerialNumber();
}
