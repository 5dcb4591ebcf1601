/*
 * Type checks for sorting a stats event bundle's values into strings, whole numbers (Integer or
 * Long), floating point numbers (Double or Float), booleans and ArrayLists; a value may match none
 * of them. onEvent only writes the upload status and body size to the debug log.
 */
package app.analytics.storage;

import android.util.Log;

import java.util.ArrayList;

/* The kinds of value a stats event's bundle takes; onEvent notes how an upload of them went. */
public final class BundleValues {

    public static boolean isString(Object value) {
        return value instanceof String;
    }

    public static boolean isInteger(Object value) {
        return value instanceof Integer || value instanceof Long;
    }

    public static boolean isFloatingPoint(Object value) {
        return value instanceof Double || value instanceof Float;
    }

    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }

    public static boolean isArrayList(Object value) {
        return value instanceof ArrayList;
    }

    public static void onEvent(int status, byte[] body) {
        // A null body is logged as 0 bytes.
        Log.d("BundleValues", "upload status " + status + ", " + (body == null ? 0 : body.length) + " bytes");
    }
}
