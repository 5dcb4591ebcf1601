/*
 * Copies typed analytics values into an Android Bundle, using a type suffix on each key to pick
 * the put method, then shortens overlong strings. Callers enter through putValueChecked or
 * putBundleValue. These validate the key with checkKeyLength, then hand off to trimLongValue or
 * trimLongBundleValue, which write through putValue or putArrayValue. Overlong strings are then
 * overwritten with a 50-character prefix plus the original length. List values are read from a
 * second bundle, their items are trimmed in place by trimListItem, and they are stored as a JSON
 * array string. Failures are logged through EventSink and returned as false, while an overlong key
 * throws LengthException.
 */
package app.support.bundle;

import app.analytics.core.debug.EventSink;
import app.analytics.storage.BundleValues;
import app.startup.init.StringCipher;
import app.support.error.LengthException;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@SuppressLint("LongLogTag")
public class BundleSanitizer {
    // 写入 bundle 后对过长的字符串截断，verifyUpload 时上限为 10240，否则为 1024
    public static boolean trimLongValue(final String name, final int count, final String str, Object obj, Bundle bundle, boolean verifyUpload) {
        // Only null, Number, String and Boolean get past this check, so anything else is rejected
        // before the bundle is touched; lists are handled only on the putArrayValue path.
        if (null != obj && !isSupportedValue(obj)) {
            return false;
        }
        // The write happens before any trimming, so an overlong string is first stored in full
        // under the stripped key and then replaced below.
        if (!putValue(name, count, str, obj, bundle)) {
            return false;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            int maxLength = value.length();
            // Upload verification allows ten times the normal limit: 10240 characters instead of
            // 1024.
            if (verifyUpload) {
                if (maxLength <= 10240) {
                    return true;
                }
                EventSink.logStringEvent(name, str, StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
                // Overwrites the value putValue just wrote, using the same stripped-key
                // expression. substring(0, 50) cannot throw because the length here exceeds 10240.
                // Example: a 12000-character value becomes its first 50 characters, three marker
                // pieces and 12000.
                bundle.putString(str.substring(0, str.length() - StringCipher.setExtraData("").length()),value.substring(0, 50) + StringCipher.setExtraData("") + StringCipher.setExtraData("") + StringCipher.setExtraData("") + maxLength);
            } else {
                if (maxLength <= 1024) {
                    return true;
                }
                EventSink.logStringEvent(name, str, StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
                // Same replacement with the 1024 limit: a 1024-character string passes unchanged,
                // while a 1025-character one is cut down.
                bundle.putString(str.substring(0, str.length() - StringCipher.setExtraData("").length()), value.substring(0, 50) + StringCipher.setExtraData("") + StringCipher.setExtraData("") + StringCipher.setExtraData("") + maxLength);
            }
        }
        return true;
    }

    // 写入 bundle 后，对长度超过 1024 的字符串属性值截断
    public static boolean trimLongBundleValue(final String name, final String str, Object obj, Bundle bundle, Bundle originBundle) {
        // There is no type pre-check here, unlike trimLongValue; putArrayValue itself refuses
        // unsupported types by logging and returning false.
        if (!putArrayValue(name, str, obj, bundle, originBundle)) {
            return false;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            int maxLength = value.length();
            // Only the plain string branch is trimmed here; list items were already trimmed one by
            // one while putArrayValue built the JSON.
            if (maxLength > 1024) {
                EventSink.logStringEvent(name, str, StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
                bundle.putString(str.substring(0, str.length() - StringCipher.setExtraData("").length()), value.substring(0, 50) + StringCipher.setExtraData("") + StringCipher.setExtraData("") + StringCipher.setExtraData("") + maxLength);
            }
        }
        return true;
    }

    /**
     * isSupportedValue(null) is false because instanceof fails on null, so callers test null
     * separately.
     */
    public static boolean isSupportedValue(Object obj) {
        if (obj instanceof Number) return true;
        if (obj instanceof String) return true;
        if (obj instanceof Boolean) return true;
        return false;
    }

    public static boolean putBundleValue(final String name, final String key, Object obj, Bundle bundle, Bundle bundle2) {
        // The key is validated first, so an empty key never reaches the bundle and an overlong one
        // throws before anything is written.
        if (!checkKeyLength(name, key, obj, StringCipher.setExtraData(""))) {
            return false;
        }
        return trimLongBundleValue(name, key, obj, bundle, bundle2);
    }

    // 键为空时返回 false，键长度超过 60 时抛出异常
    public static boolean checkKeyLength(final String str, final String str2, Object obj, final String str3) {
        // TextUtils.isEmpty treats null as empty, so both a null key and an empty key are logged
        // and refused without throwing.
        if (TextUtils.isEmpty(str2)) {
            EventSink.logStringEvent(str, str2, StringCipher.setExtraData(""), StringCipher.setExtraData(""), str3);
            return false;
        }
        int length = str2.length();
        // The limit is inclusive: a 60-character key passes, while a 61-character key throws with
        // the name, key and length in the message.
        if (length > 60) {
            throw new LengthException(str + StringCipher.setExtraData("") + str2 + StringCipher.setExtraData("") + "" + StringCipher.setExtraData("") + length);
        }
        return true;
    }

    // 对 bundle 集合中 item 的 value 校验，对长度超过 1024 的进行截断
    public static boolean trimListItem(final String str, final String str2, int i, String str3, List<String> list) {
        // A null item is logged and reported as false, which makes putArrayValue leave it out of
        // the JSON array.
        if (str3 == null) {
            EventSink.logStringEvent(str, str2, StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            return false;
        }
        int length = str3.length();
        if (length > 1024) {
            EventSink.logStringEvent(str, str2, StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
            // Replaces the item inside the caller's list, so the source list ends up holding the
            // shortened text too. Example: a 1500-character item becomes its first 50 characters,
            // the markers and 1500.
            list.set(i, str3.substring(0, 50) + StringCipher.setExtraData("") + StringCipher.setExtraData("") + StringCipher.setExtraData("") + length);
        }
        return true;
    }

    // 按键的后缀类型把值写入去掉后缀的键，类型不符时记录日志并返回 false
    public static boolean putValue(final String name, final int index, final String key, Object value, Bundle bundle) {
        // Keys with this prefix count as success without anything being written.
        if (key.startsWith(StringCipher.setExtraData(""))) {
            return true;
        }
        // Each branch matches one type suffix and the first match decides. A value of the wrong
        // type drops out of the chain to the log-and-false step at the end.
        if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isString(value)) {
                // The suffixed key is removed so the bundle keeps only the stripped key, which is
                // the old key minus the suffix length.
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (String) value);
                return true;
            }
            // Null is accepted only under the string suffix, where it is stored as a null string.
            if (null == value) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringCipher.setExtraData("").length()), null);
                return true;
            }
        } else if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isInteger(value)) {
                bundle.remove(key);
                // Integer and Long keep their width and are stored through putInt or putLong.
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (int) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (long) value);
                }
                return true;
            }
        } else if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isFloatingPoint(value)) {
                bundle.remove(key);
                // Double and Float each use their own put method, with no conversion between them.
                if (value instanceof Double) {
                    bundle.putDouble(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (float) value);
                }
                return true;
            }
        } else if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isBoolean(value)) {
                bundle.remove(key);
                bundle.putBoolean(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (boolean) value);
                return true;
            }
        }
        // Reached for an unmatched suffix or a value whose type does not fit its suffix; in both
        // cases the bundle is left unchanged.
        EventSink.logStringEvent(name, key, StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        return false;
    }

    public static boolean putValueChecked(final String name, final int index, final String key, Object value, Bundle bundle, boolean verifyUpload) {
        // Same key-first order as putBundleValue; index is passed through to putValue.
        if (!checkKeyLength(name, key, value, StringCipher.setExtraData(""))) {
            return false;
        }
        return trimLongValue(name, index, key, value, bundle, verifyUpload);
    }

    // 与 putValue 相同，另外支持字符串列表，列表以 JSON 数组字符串写入
    public static boolean putArrayValue(final String name, final String key, Object value, Bundle bundle, Bundle bundle2) {
        if (key.startsWith(StringCipher.setExtraData(""))) {
            return true;
        }
        if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isString(value)) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (String) value);
                return true;
            }
            if (null == value) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringCipher.setExtraData("").length()), null);
                return true;
            }
        } else if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isInteger(value)) {
                bundle.remove(key);
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (int) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (long) value);
                }
                return true;
            }
        } else if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isFloatingPoint(value)) {
                bundle.remove(key);
                if (value instanceof Double) {
                    bundle.putDouble(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (float) value);
                }
                return true;
            }
        } else if (key.endsWith(StringCipher.setExtraData(""))) {
            if (BundleValues.isBoolean(value)) {
                bundle.remove(key);
                bundle.putBoolean(key.substring(0, key.length() - StringCipher.setExtraData("").length()), (boolean) value);
                return true;
            }
        } else if (key.endsWith(StringCipher.setExtraData(""))) {
            // The list is read from the second bundle under the still-suffixed key, not from
            // value; value only decides below whether the JSON string or null gets stored.
            ArrayList<String> stringArrayList = bundle2.getStringArrayList(key);
            JSONArray jsonArray = new JSONArray();
            // A missing list stores null under the stripped key, whatever value holds.
            if (null == stringArrayList) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringCipher.setExtraData("").length()), null);
                return true;
            } else {
                int size = stringArrayList.size();
                String value2;
                // Each item is trimmed in place and then read back, so the JSON holds the
                // shortened text. Example: ["a", null, a 1500-character item] gives a two-element
                // array of "a" and the trimmed item.
                for (int i = 0; i < size; i++) {
                    value2 = stringArrayList.get(i);
                    // 对 bundle 集合中 item 的 value 校验，对长度超过 1024 的进行截断
                    if (trimListItem(name, key, i, value2, stringArrayList)) {
                        jsonArray.put(stringArrayList.get(i));
                    }
                }
                // The JSON is built before this type check, so a value that is neither a list nor
                // null still runs the trimming loop and then falls through to log and return
                // false.
                if (BundleValues.isArrayList(value)) {
                    bundle.remove(key);
                    bundle.putString(key.substring(0, key.length() - StringCipher.setExtraData("").length()), jsonArray.toString());
                    return true;
                }
                if (null == value) {
                    bundle.remove(key);
                    bundle.putString(key.substring(0, key.length() - StringCipher.setExtraData("").length()), null);
                    return true;
                }
            }
        }
        EventSink.logStringEvent(name, key, StringCipher.setExtraData(""), StringCipher.setExtraData(""), StringCipher.setExtraData(""));
        return false;
    }
}
