/*
 * Creates the cache table and, once, moves rows from an older database file into it. migrateData
 * derives the old file's name, opens that file read-only, copies each row of the same-named table
 * into the current database, and then deletes every database file whose name begins with that
 * name. Table and column names come from StringCipher and are shared by the read and the write.
 * All failures are swallowed, so a broken migration leaves the new database as created.
 */
package app.db;

import app.startup.init.StringCipher;

import app.net.util.RequestParams;
import app.filekind.FileUtils;
import app.util2.NibbleSwap;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

public class DbMigrator {

    /**
     * Deciphered once at class load; the same constants name the old table's columns and the
     * current table's columns, so both schemas must use identical names.
     */
    public static final String TABLE_NAME = StringCipher.setExtraData("");
    public static final String COLUMN_ID = StringCipher.setExtraData("");
    public static final String COLUMN_KEY = StringCipher.setExtraData("");
    public static final String COLUMN_VALUE = StringCipher.setExtraData("");
    public static final String COLUMN_TYPE = StringCipher.setExtraData("");
    public static final String COLUMN_DATA = StringCipher.setExtraData("");
    public static final String COLUMN_PATH = StringCipher.setExtraData("");
    public static final String COLUMN_VERSION = StringCipher.setExtraData("");
    public static final String COLUMN_SIZE = StringCipher.setExtraData("");
    public static final String COLUMN_OWNER = StringCipher.setExtraData("");
    public static final String COLUMN_TAG = StringCipher.setExtraData("");
    public static final String COLUMN_EXPIRE = StringCipher.setExtraData("");
    public static final String COLUMN_UPDATED = StringCipher.setExtraData("");
    public static final String COLUMN_TIME = StringCipher.setExtraData("");
    public static final String COLUMN_EXTRA = StringCipher.setExtraData("");

    /**
     * Creates the table that migrateData fills; DatabaseHelper.onCreate calls it before the copy.
     */
    public static void createCacheTable(SQLiteDatabase db) {
        db.execSQL(StringCipher.setExtraData(""));
    }

    public static void migrateData(Context context, SQLiteDatabase db) {
        if (context == null || db == null || !db.isOpen()) {
            return;
        }
        // Derives the older database's file name; the same string is later the prefix used to
        // choose which files to delete.
        String owner = NibbleSwap.swapNibblesToString(new byte[]{});
        // When the derived name matches this deciphered string, no lookup is made and nothing is
        // copied.
        if (TextUtils.equals(StringCipher.setExtraData(""), owner)) {
            return;
        }

        String path = null;
        // An exception while resolving the path leaves path null, which the emptiness check below
        // turns into an early return.
        try {
            File databasePath = context.getDatabasePath(owner);
            if (databasePath == null || !databasePath.exists()) {
                return;
            }
            path = databasePath.getAbsolutePath();
        } catch (Exception e) {
            // ignore
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        Cursor cursor = null;
        try {
            // 将旧库中的每一行复制到当前库
            SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY, null);
            cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();

                    // Columns are looked up by name, so their order in the old table does not
                    // matter; id, version and size are read as int, time as long, and the rest as
                    // text.
                    String key = cursor.getString(cursor.getColumnIndex(COLUMN_KEY));
                    String value = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
                    int id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
                    String type = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE));
                    String data = cursor.getString(cursor.getColumnIndex(COLUMN_DATA));
                    String filePath = cursor.getString(cursor.getColumnIndex(COLUMN_PATH));
                    String ownerPkg = cursor.getString(cursor.getColumnIndex(COLUMN_OWNER));
                    int version = cursor.getInt(cursor.getColumnIndex(COLUMN_VERSION));
                    int size = cursor.getInt(cursor.getColumnIndex(COLUMN_SIZE));
                    String expire = cursor.getString(cursor.getColumnIndex(COLUMN_EXPIRE));
                    String updated = cursor.getString(cursor.getColumnIndex(COLUMN_UPDATED));
                    long time = cursor.getLong(cursor.getColumnIndex(COLUMN_TIME));
                    String tag = cursor.getString(cursor.getColumnIndex(COLUMN_TAG));
                    String extra = cursor.getString(cursor.getColumnIndex(COLUMN_EXTRA));

                    values.put(COLUMN_KEY, key);
                    values.put(COLUMN_VALUE, value);
                    // The old id is copied too, so migrated rows keep their original ids.
                    values.put(COLUMN_ID, id);
                    values.put(COLUMN_TYPE, type);
                    values.put(COLUMN_DATA, data);
                    values.put(COLUMN_PATH, filePath);
                    values.put(COLUMN_OWNER, ownerPkg);
                    values.put(COLUMN_VERSION, version);
                    values.put(COLUMN_SIZE, size);
                    values.put(COLUMN_EXPIRE, expire);
                    values.put(COLUMN_UPDATED, updated);
                    values.put(COLUMN_TIME, time);
                    values.put(COLUMN_TAG, tag);
                    values.put(COLUMN_EXTRA, extra);
                    // With CONFLICT_REPLACE, a copied row that clashes on a unique key replaces
                    // the existing row instead of making the insert fail.
                    db.insertWithOnConflict(DbMigrator.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                } while (cursor.moveToNext());
            }

            // The old database is closed before its files are deleted.
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
            // 访问旧表成功后，删除旧库
            String[] databases = context.databaseList();
            // Matching by prefix also removes companion files such as the journal. This point is
            // reached only when the copy loop finished without throwing, because any exception
            // jumps to the catch.
            for (String s : databases) {
                if (s.startsWith(owner)) {
                    File databaseName = context.getDatabasePath(s);
                    FileUtils.deleteRecursively(databaseName);
                }
            }
        } catch (Exception ignore) {
            // ignore
        } finally {
            // Releases the cursor on every path out of the try.
            RequestParams.closeQuietly(cursor);
        }
    }

    /**
     * Executes one deciphered statement, but only on an open database; onUpgrade calls it when the
     * stored version is below 4.
     */
    public static void runSqlIfOpen(SQLiteDatabase db) {
        if (db == null || !db.isOpen()) {
            return;
        }
        db.execSQL(StringCipher.setExtraData(""));
    }
}
