package app.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The history database: table "history" with columns id, type, value and encodeFormat. The result
 * screen writes it through HistoryStore; the history list reads it.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE = "history.db";
    public static final String TABLE = "history";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String ENCODE_FORMAT = "encodeFormat";

    public HistoryDbHelper(Context context) {
        super(context, DATABASE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TYPE + " TEXT, " + VALUE + " TEXT, " + ENCODE_FORMAT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
