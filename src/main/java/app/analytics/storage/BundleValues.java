package app.analytics.storage;

import java.util.ArrayList;

/* The kinds of value a stats event's bundle takes. */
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
}
