/*
 * Handles the confirming button of the delete dialog for one history item. It deletes the row
 * whose id matches the item. On success it shows a toast, removes the item from the fragment's
 * list, refreshes the adapter and shows the empty view once nothing remains. When no row was
 * deleted it shows an error toast instead.
 */
package app.history;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.qrscanner.barcodereader.R;

import model.HistoryItem;

public class DeleteItemListener implements DialogInterface.OnClickListener {

    public final HistoryItem item;
    public final HistoryFragment fragment;

    public DeleteItemListener(HistoryFragment fragment, HistoryItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.dbHelper != null) {
            SQLiteDatabase sqLiteDatabaseWritableDatabase = this.fragment.dbHelper.getWritableDatabase();
            // The id is bound as a parameter, and delete returns how many rows it removed. A count
            // of 0 means no row had that id; any positive count is treated as success.
            int delete = sqLiteDatabaseWritableDatabase.delete("history", "id = ?", new String[]{String.valueOf(item.id)});
            sqLiteDatabaseWritableDatabase.close();
            if (delete > 0) {
                Toast.makeText(this.fragment.context, this.fragment.getString(R.string.delete_suceess), Toast.LENGTH_SHORT).show();
                this.fragment.items.remove(this.item);
                this.fragment.adapterHolder.notifyDataSetChanged();
                // As after clear all, an emptied list gives way to the empty view.
                if (this.fragment.items.isEmpty()) {
                    this.fragment.listLayout.setVisibility(View.GONE);
                    this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                Toast.makeText(this.fragment.context, this.fragment.getString(R.string.err_something_wrong), Toast.LENGTH_SHORT).show();
            }
        }
        // Without a database helper nothing is deleted and no toast appears, but the dialog still
        // closes.
        dialogInterface.dismiss();
    }
}
