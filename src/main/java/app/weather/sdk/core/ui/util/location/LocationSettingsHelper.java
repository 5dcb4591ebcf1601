// Opens the system location settings.
package app.weather.sdk.core.ui.util.location;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public final class LocationSettingsHelper {
    public static void openLocationSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        // Any failure to start the settings screen, such as no activity that handles it, is
        // swallowed, and the call then does nothing.
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception ignored) {
        }
    }
}
