/*
 * Builds, once at class initialization, a string-to-string map whose keys and values all come from
 * StringCipher.setExtraData. Before building it, the code makes a run of the same call and throws
 * the results away. The static block runs when the class is first used, so callers reach the
 * finished map either through the public field or through getTable, which hands back that same
 * field. Nothing in the class changes the map after it is built, and no other state is kept.
 */
package app.lookup.table;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.startup.init.StringCipher;

import java.util.Map;

/**
 * Has only static members, so the one map is shared by every user of the class rather than held
 * per object.
 */
public final class StringTable
{
    /**
     * Assigned exactly once, in the static block below. Final fixes only the reference, not the
     * map's contents, and reading this field first forces the static block to run.
     */
    public static final Map<String, String> table;
    
    static {
        // These results are discarded; only the calls themselves are made.
        StringCipher.setExtraData("");
        // Java runs these calls top to bottom, each before the map is built. If setExtraData
        // throws here, class initialization fails with ExceptionInInitializerError, and later uses
        // of the class fail with NoClassDefFoundError.
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        StringCipher.setExtraData("");
        // Arguments are evaluated left to right, so for each pair the key call runs before its
        // value call, and pairs are built in written order. Kotlin's mapOf keeps insertion order,
        // and a repeated key keeps only the last pair's value: pairs ("a","1") and ("a","2") give
        // one entry, "a" to "2". The map can therefore hold fewer entries than there are pairs.
        table = MapsKt.mapOf(TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")), TuplesKt.to(StringCipher.setExtraData(""), StringCipher.setExtraData("")));
    }
    
    /**
     * Returns the field itself rather than a copy, so every caller sees the same map object. As
     * with the field, the first call triggers the static block, which must finish before a value
     * is returned.
     */
    public static final Map<String, String> getTable() {
        return StringTable.table;
    }
}
