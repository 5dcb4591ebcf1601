package engine.bundle;

import app.analytics.storage.BundleValues;

import android.os.Bundle;

/* Lets an event through to the stats module only when every value of its bundle is of a kind the upload takes. */
public final class BundleValidator {

    public static boolean isAllowed(int code, Bundle bundle) {
        if (bundle == null) {
            return true;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null && !BundleValues.isString(value) && !BundleValues.isInteger(value) && !BundleValues.isFloatingPoint(value)
                    && !BundleValues.isBoolean(value) && !BundleValues.isArrayList(value)) {
                return false;
            }
        }
        return true;
    }
}
