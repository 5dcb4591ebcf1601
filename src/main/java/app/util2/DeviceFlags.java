package app.util2;

import android.os.Build;

/* What the build properties tell of the device (an emulator's build names itself generic/goldfish/ranchu/sdk), and whether
   it is suspicious: an emulator, or rooted as DeviceIntegrityChecker found. */
public final class DeviceFlags {

    public static boolean isEmulatorLike() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("Emulator") || Build.PRODUCT.contains("sdk");
    }

    public static boolean isSuspiciousDevice() {
        return isEmulatorLike() || DeviceIntegrityChecker.rooted;
    }
}
