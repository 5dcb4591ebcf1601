/*
 * Executes one deciphered SQL statement, called inside DatabaseHelper.onCreate's transaction.
 */
package app.db;

import app.startup.init.StringCipher;

import android.database.sqlite.SQLiteDatabase;

public class SchemaCreator {
    public static void runSchemaSql(SQLiteDatabase db) {
        db.execSQL(StringCipher.setExtraData(""));
    }

}
