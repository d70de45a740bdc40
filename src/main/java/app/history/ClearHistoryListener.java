/*
 * Handles the confirming button of a clear-history dialog. When the fragment has items and a
 * database helper, it deletes every row of the history table, empties the fragment's list,
 * refreshes its adapter and swaps the list for the empty view. The dialog is dismissed in every
 * case.
 */
package app.history;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

public class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryFragment fragment;

    public ClearHistoryListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.items.size() > 0) {
            if (this.fragment.dbHelper != null) {
                SQLiteDatabase sqLiteDatabaseWritableDatabase = this.fragment.dbHelper.getWritableDatabase();
                sqLiteDatabaseWritableDatabase.execSQL("DELETE FROM history");
                // execSQL throws if the statement fails, so the list is cleared and the views swap
                // only after the delete succeeded.
                sqLiteDatabaseWritableDatabase.close();
                this.fragment.items.clear();
                this.fragment.adapterHolder.notifyDataSetChanged();
                // The list hides and the empty view shows.
                this.fragment.listLayout.setVisibility(View.GONE);
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        dialogInterface.dismiss();
    }
}
