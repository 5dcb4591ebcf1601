/*
 * Turns the app's current Configuration into "name=value" lines and stores them as a file in the
 * crash's memory store. Constant tables are built by reflection over Configuration's public static
 * final int fields, grouped by name prefix into value-to-name arrays. Each instance field is then
 * read, and an int value is translated to a constant name, or to '+'-joined flag names, where a
 * table matches. The tables are rebuilt on every call, and only the context is kept between
 * crashes.
 */
package crash.core.collect;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import app.startup.init.StringCipher;
import crash.core.CacheStore;
import crash.core.CrashHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationCollector extends CrashHandler {

    static {
        StringCipher.setExtraData("");
    }

    public Context context;

    public ConfigurationCollector(Context context) {
        this.context = context;
    }

    @Override
    public void handleCrash(CacheStore store, Thread thread, Throwable err) {
        // Null means nothing could be read, and in that case nothing is stored.
        String configurationInfo = collectConfiguration(context);
        if (null != configurationInfo) {
            store.getMemoryStore().putFile(StringCipher.setExtraData(""), configurationInfo);
        }
    }


    /**
     * Each group maps a constant's int value to its field name; when two constants in one group
     * share a value, the one met later in reflection order replaces the earlier.
     */
    public static Map<String, SparseArray<String>> buildConstantMaps() {
        Map<String, SparseArray<String>> result = new HashMap<String, SparseArray<String>>();

        SparseArray<String> firstConstants = new SparseArray<String>();
        SparseArray<String> secondConstants = new SparseArray<String>();
        SparseArray<String> thirdConstants = new SparseArray<String>();
        SparseArray<String> fourthConstants = new SparseArray<String>();
        SparseArray<String> fifthConstants = new SparseArray<String>();
        SparseArray<String> sixthConstants = new SparseArray<String>();
        SparseArray<String> seventhConstants = new SparseArray<String>();
        SparseArray<String> eighthConstants = new SparseArray<String>();
        SparseArray<String> ninthConstants = new SparseArray<String>();

        for (Field field : Configuration.class.getFields()) {
            // Only static final fields are candidates; instance fields are the values being
            // described, not constants.
            if (!Modifier.isStatic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers())) {
                continue;
            }

            String name = field.getName();
            // getInt(null) reads the static value; a non-int field throws
            // IllegalArgumentException, which skips just that field.
            try {
                // Prefixes are tried in order and the first match wins, so a name fitting several
                // prefixes lands in only one group.
                if (name.startsWith(StringCipher.setExtraData(""))) {
                    firstConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    secondConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    thirdConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    fourthConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    fifthConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    sixthConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    seventhConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    eighthConstants.put(field.getInt(null), name);
                } else if (name.startsWith(StringCipher.setExtraData(""))) {
                    ninthConstants.put(field.getInt(null), name);
                }
            } catch (IllegalArgumentException ex) {
            } catch (IllegalAccessException ex) {
            }
        }
        // Each group is published under its own key; resolveFieldValue later finds a group either
        // by a fixed key or by the upper-cased field name.
        result.put(StringCipher.setExtraData(""), firstConstants);
        result.put(StringCipher.setExtraData(""), secondConstants);
        result.put(StringCipher.setExtraData(""), thirdConstants);
        result.put(StringCipher.setExtraData(""), fourthConstants);
        result.put(StringCipher.setExtraData(""), fifthConstants);
        result.put(StringCipher.setExtraData(""), sixthConstants);
        result.put(StringCipher.setExtraData(""), seventhConstants);
        result.put(StringCipher.setExtraData(""), eighthConstants);
        result.put(StringCipher.setExtraData(""), ninthConstants);
        return result;
    }

    /**
     * 返回field实例字面值，如果有对应的常量名，则返回解析后的值。
     */
    public static Object resolveFieldValue(Map<String, SparseArray<String>> constantsMap, Configuration configuration, Field field) throws IllegalAccessException {
        // Resolution order: two named fields stay raw ints, two are decoded as flag sets, and the
        // rest use the group keyed by the upper-cased field name, falling back to the raw int when
        // no group exists.
        Object result;
        String name = field.getName();
        if (name.equals(StringCipher.setExtraData("")) || name.equals(StringCipher.setExtraData(""))) {
            result = field.getInt(configuration);
        } else if (name.equals(StringCipher.setExtraData(""))) {
            result = flagsToString(constantsMap.get(StringCipher.setExtraData("")), field.getInt(configuration));
        } else if (name.equals(StringCipher.setExtraData(""))) {
            result = flagsToString(constantsMap.get(StringCipher.setExtraData("")), field.getInt(configuration));
        } else {
            SparseArray<String> constantsValues = constantsMap.get(name.toUpperCase() + "");
            if (null == constantsValues) {
                result = field.getInt(configuration);
            } else {
                String constantName = constantsValues.get(field.getInt(configuration));
                // A value with no declared constant is kept numeric, so nothing is lost.
                if (null == constantName) {
                    result = field.getInt(configuration);
                } else {
                    result = constantName;
                }
            }
        }
        return result;
    }

    /**
     * Only entries whose name ends with a given suffix act as masks. Each mask is ANDed with
     * value, and the name stored for the masked result is appended, joined by '+'. For example,
     * with masks 0x0F and 0x30 and value 0x12, it looks up 0x02 and then 0x10.
     */
    public static String flagsToString(SparseArray<String> flags, int value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < flags.size(); ++i) {
            final int key = flags.keyAt(i);
            if (flags.get(key).endsWith(StringCipher.setExtraData(""))) {
                int combine = key & value;
                // The positive test skips empty results and also any mask whose AND comes out
                // negative.
                if (combine > 0) {
                    if (sb.length() > 0) {
                        sb.append('+');
                    }
                    sb.append(flags.get(combine));
                }
            }
        }
        return sb.toString();
    }

    public final String collectConfiguration(Context context) {
        // A RuntimeException while reading resources aborts collection and yields null.
        try {
            Configuration configuration = context.getResources().getConfiguration();
            StringBuffer sb = new StringBuffer();

            Map<String, SparseArray<String>> constantsMap = buildConstantMaps();

            Field[] fields = configuration.getClass().getFields();
            for (Field field : fields) {
                try {
                    // Static fields are constants and were already used to build the lookup
                    // tables.
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    String name = field.getName();
                    Object value;
                    // Int fields go through constant resolution; fields of other types are written
                    // via their toString, and null-valued ones are left out entirely.
                    if (field.getType().equals(int.class)) {
                        sb.append(name).append('=');
                        value = resolveFieldValue(constantsMap, configuration, field);
                    } else if (field.get(configuration) != null) {
                        sb.append(name).append('=');
                        value = field.get(configuration);
                    } else {
                        continue;
                    }
                    sb.append(value).append('\n');
                } catch (IllegalArgumentException ex) {
                } catch (IllegalAccessException ex) {
                }
            }

            // An empty buffer means no field produced a line, which is reported as null.
            if (sb.length() > 0) {
                return sb.toString();
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }
}
