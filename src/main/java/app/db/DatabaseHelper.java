/*
 * Opens the app's SQLite database at schema version 5. On first creation it builds three tables
 * inside one transaction and then copies rows from an older database through DbMigrator. On
 * upgrade it applies cumulative steps keyed on the old version.
 */
package app.db;

import app.startup.init.StringCipher;

import account.query.AccountQuery;
import account.sdk.request.RequestCallback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    static final int VERSION = 5;
    public Context context;

    public DatabaseHelper(Context context) {
        super(context, StringCipher.setExtraData(""), null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        DbMigrator.createCacheTable(db);
        SchemaCreator.runSchemaSql(db);
        KeyValueStore.TableCreator.createTable(db);
        db.setTransactionSuccessful();
        db.endTransaction();
        // Runs after endTransaction so the copy inserts into tables that are already committed; it
        // returns quietly when no older database file exists.
        DbMigrator.migrateData(context, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级到v3
        if (oldVersion < 3) {
            // The version checks are cumulative: a database at version 2 gets this key-value table
            // and then the version-4 step below, in that order.
            KeyValueStore.TableCreator.createTable(db);
        }
        // 升级到v4
        if (oldVersion < 4) {
            DbMigrator.runSqlIfOpen(db);
            // A null callback is passed, so nothing here handles the fetch result.
            AccountQuery.fetchAccount(context.getApplicationContext(), (RequestCallback) null);
        }
    }
}
