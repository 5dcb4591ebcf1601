/*
 * Holds a static string-to-string map that is filled once when the class is initialized, each key
 * and value coming from StringCipher.setExtraData, together with an enabled flag and a fixed
 * version number, all read through static getters.
 */
package RennoVio.qqpQp.QP.strings;

import app.startup.init.StringCipher;

import java.util.HashMap;
import java.util.Map;

/**
 * String Table
 */

public class StringTable{


    /**
     * Filled by the static initializer before any getter can run; HashMap.put keeps the later
     * value if two calls produce the same key.
     */
    public static final Map<String, String> table = new HashMap<>();

    /**
     * Starts true; the field is public and non-final, so callers may change it and isEnabled
     * reports the current value.
     */
    public static boolean enabled = true;

    public static int getVersion(){
        // A constant, not derived from the table's contents.
        return 0x02;
    }

    public static Map<String, String> getTable(){
        // Returns the same map object, not a copy, so changes made through it are seen by every
        // caller.
        return table;
    }

    public static boolean isEnabled(){
        return enabled;
    }

    static {
        
        // Runs once per class initialization, each value produced by the same call as its key.
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        table.put(StringCipher.setExtraData(""), StringCipher.setExtraData(""));


    }
}
