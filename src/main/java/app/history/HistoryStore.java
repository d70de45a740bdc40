package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Adds the codes made on the result screen to the history database.
 */
public class HistoryStore {
    public final HistoryDbHelper dbHelper;

    public HistoryStore(Context context) {
        this.dbHelper = new HistoryDbHelper(context);
    }

    /** Adds a row; returns its id, or -1 where the insert failed. */
    public long addHistory(String value, String type, String encodeFormat) {
        ContentValues values = new ContentValues();
        values.put(HistoryDbHelper.VALUE, value);
        values.put(HistoryDbHelper.TYPE, type);
        values.put(HistoryDbHelper.ENCODE_FORMAT, encodeFormat);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            return db.insert(HistoryDbHelper.TABLE, null, values);
        } finally {
            db.close();
        }
    }
}
