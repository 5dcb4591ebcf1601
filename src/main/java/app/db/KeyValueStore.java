/*
 * Reads and writes string key-value pairs through the app's content provider at DbProvider's cache
 * URI, not through a direct database handle. putValue accepts only values whose class simple name
 * matches one of six deciphered names and stores the value in text form. getValue returns the
 * value column of the first row that the selection matches for a key. TableCreator builds the
 * backing table during database creation and upgrade.
 */
package app.db;

import app.startup.init.StringCipher;

import app.net.util.RequestParams;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.n.account.core.data.DbProvider;

public class KeyValueStore {

    public static final String TABLE_NAME = StringCipher.setExtraData("");
    public static final String COLUMN_KEY = StringCipher.setExtraData("");
    public static final String COLUMN_VALUE = StringCipher.setExtraData("");

    /**
     * Delegates to putValue with TABLE_NAME as the key and drops the boolean result.
     */
    public static void putString(Context context, String value) {
        putValue(context, TABLE_NAME, value);
    }

    public static String getValue(Context context, String key) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = DbProvider.getCacheUri(context);
        // The key is bound as a selection argument rather than joined into the selection text.
        Cursor cursor = cr.query(uri, null, StringCipher.setExtraData(""), new String[]{key}, null);
        String result = null;
        if (cursor != null) {
            try {
                // Only the first matching row is read; no row, a null cursor or any exception
                // while reading gives null.
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(KeyValueStore.COLUMN_VALUE));
                }
            } catch (Exception e) {
                // ignore
            } finally {
                RequestParams.closeQuietly(cursor);
            }
        }
        return result;
    }

    /**
     * Returns true only when the provider's insert returns a non-null Uri; an unsupported type or
     * an exception gives false.
     */
    public static <T> boolean putValue(Context context, String key, T value) {
        ContentValues values = new ContentValues(2);
        values.put(COLUMN_KEY, key);
        // value must be non-null: getClass runs outside the try, so a null value throws
        // NullPointerException.
        String simpleName = value.getClass().getSimpleName();
        // 按值的类名匹配受支持的类型
        int typeIndex;
        // The hash code picks a branch, and equals then confirms the exact name, since different
        // names can share a hash; any other name gives -1.
        switch (simpleName.hashCode()) {
            case -1808118735:
                typeIndex = simpleName.equals(StringCipher.setExtraData("")) ? 0 : -1;
                break;
            case -672261858:
                typeIndex = simpleName.equals(StringCipher.setExtraData("")) ? 1 : -1;
                break;
            case 2374300:
                typeIndex = simpleName.equals(StringCipher.setExtraData("")) ? 4 : -1;
                break;
            case 67973692:
                typeIndex = simpleName.equals(StringCipher.setExtraData("")) ? 3 : -1;
                break;
            case 1729365000:
                typeIndex = simpleName.equals(StringCipher.setExtraData("")) ? 2 : -1;
                break;
            case 2052876273:
                typeIndex = simpleName.equals(StringCipher.setExtraData("")) ? 5 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // Only the sign of typeIndex affects what follows; an unsupported type returns before any
        // insert.
        if (typeIndex < 0) {
            return false;
        }
        try {
            // Every accepted type is stored as its String.valueOf text, so readers get back a
            // string.
            values.put(COLUMN_VALUE, String.valueOf(value));
            Uri result = context.getContentResolver().insert(DbProvider.getCacheUri(context), values);
            return result != null;
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * Creates the key-value table; DatabaseHelper calls it on creation and when upgrading from
     * below version 3.
     */
    public static class TableCreator {
        public static void createTable(SQLiteDatabase db) {
            db.execSQL(StringCipher.setExtraData(""));
        }
    }
}
