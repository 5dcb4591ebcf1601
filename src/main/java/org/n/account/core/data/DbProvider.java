/*
 * Serves two tables of DatabaseHelper's database under one authority built from the package name.
 * A URI's last path segment picks the cache table when it is cache, and the account table for
 * anything else. Every operation opens the database through helper, which onCreate sets up.
 * Deleting account rows resets the static initialized flag to null, so it counts as unknown again.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.db.DatabaseHelper;
import app.db.KeyValueStore;

/** The account provider: the signed-in account row and the key-value cache, kept by DatabaseHelper. */
public class DbProvider extends ContentProvider {
    public static final String ACCOUNT_TABLE = "account";
    public static final String ACCOUNT_PATH = "account";
    public static final String CACHE_PATH = "cache";
    /** Whether an account is stored; null until looked up. */
    public static Boolean initialized;

    public DatabaseHelper helper;

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".account.provider";
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + ACCOUNT_PATH);
    }

    public static Uri getCacheUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + CACHE_PATH);
    }

    public static String tableOf(Uri uri) {
        return CACHE_PATH.equals(uri.getLastPathSegment()) ? KeyValueStore.TABLE_NAME : ACCOUNT_TABLE;
    }

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(tableOf(uri), projection, selection, selectionArgs, null, null,
                sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // With CONFLICT_REPLACE, a row that clashes on a unique key replaces the old one instead
        // of failing; the new row id is appended to the URI, e.g. 3 gives .../account/3, and -1 on
        // error is returned as null.
        long id = helper.getWritableDatabase().insertWithOnConflict(tableOf(uri), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(tableOf(uri), selection, selectionArgs);
        // Only account deletions clear the flag; deleting cache rows leaves it as it was.
        if (!CACHE_PATH.equals(uri.getLastPathSegment())) {
            initialized = null;
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(tableOf(uri), values, selection, selectionArgs);
    }
}
