package app.util;

import app.lookup.table.StringTable;

/* Looks up the text that the string table gives for a key. */
public final class TextSelector {

    public static String lookupText(String key, boolean keyIfMissing) {
        String text = key != null ? StringTable.getTable().get(key) : null;
        return text == null && keyIfMissing ? key : text;
    }

    // Bit 2 of the mask leaves keyIfMissing at its default, true.
    public static String lookupText(String key, boolean keyIfMissing, int mask, Object marker) {
        return lookupText(key, (mask & 2) != 0 || keyIfMissing);
    }
}
