package app.lookup.table;

import common.PairFactory;
import common.collections.MapBuilder;

import app.startup.init.StringCipher;

import java.util.Map;

public final class StringTable
{
    public static final Map<String, String> table;
    
    static {
        // These results are discarded; only the calls themselves are made.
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
        StringCipher.setExtraData("");
        table = MapBuilder.build(PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")), PairFactory.create(StringCipher.setExtraData(""), StringCipher.setExtraData("")));
    }
    
    public static final Map<String, String> getTable() {
        return StringTable.table;
    }
}
