/*
 * Returns the result of DeviceIntegrityChecker.startAsyncCheck for the given context.
 */
package app.util2;

import android.content.Context;

public class DelegatingChecker {

    public static boolean isEnabled(Context context) {
        return DeviceIntegrityChecker.startAsyncCheck(context);
    }

}
