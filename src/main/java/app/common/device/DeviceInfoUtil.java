/*
 * Collects the device's IMEIs, one per phone slot, skipping null, empty and repeated values. It
 * returns an empty list for a null context or a missing telephony service, and keeps only what was
 * gathered before a SecurityException.
 */
package app.common.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/* Device identifiers the ad SDK may ask for. */
public final class DeviceInfoUtil {

    /** IMEIs of the phone's slots; empty without a phone or without the permission. */
    public static List<String> getImeis(Context context) {
        List<String> imeis = new ArrayList<>();
        if (context == null) {
            return imeis;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return imeis;
        }
        try {
            // Before API 23 one slot is assumed. Between API 23 and 26, getDeviceId takes no slot
            // and gives the same value for every slot, so the contains check keeps only one copy.
            int slots = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? manager.getPhoneCount() : 1;
            for (int slot = 0; slot < slots; slot++) {
                String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei(slot) : manager.getDeviceId();
                if (imei != null && !imei.isEmpty() && !imeis.contains(imei)) {
                    imeis.add(imei);
                }
            }
        } catch (SecurityException e) {
            // IMEIs added before the exception are still returned.
            e.printStackTrace();
        }
        return imeis;
    }
}
