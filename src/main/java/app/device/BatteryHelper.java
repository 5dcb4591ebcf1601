/*
 * Reads the battery charge percentage through BatteryManager's capacity property, and returns 0
 * when the context is null.
 */
package app.device;

import android.content.Context;
import android.os.BatteryManager;

import app.startup.init.StringCipher;

/**
 * Battery capacity helper — reads the current battery level.
 */
public class BatteryHelper {

    public static int getBatteryCapacity(Context context) {
        if (context == null)
            return 0;

        // The service name comes from StringCipher, and the result is cast straight to
        // BatteryManager.
        BatteryManager bm = (BatteryManager) context.getSystemService(StringCipher.setExtraData(""));
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
