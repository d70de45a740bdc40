// Stand-in for a database library's framework statement (not served): binds onto SQLiteProgram.
package sqliteframework;

import android.database.sqlite.SQLiteProgram;

import sqlite.SqlProgram;

public class FrameworkProgram implements SqlProgram {
    public final SQLiteProgram delegate;

    public FrameworkProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
