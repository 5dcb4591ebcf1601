package app.analytics.debug;

/* What the stats upload is told about the app it reports for: its title and version code. */
public interface VersionedDeviceInfo {

    String getTitle();

    int getVersionCode();
}
