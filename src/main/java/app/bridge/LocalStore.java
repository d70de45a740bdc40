package app.bridge;

import android.database.sqlite.SQLiteDatabase;

/**
 * The app's local database helpers.
 */
public class LocalStore {

    /** Runs one statement that returns no rows. */
    public static void runStatement(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
