/*
 * Shows the saved scan history as a list. When the view is created, it opens the database helper,
 * fills items from the table newest first, and gives that list to a HistoryAdapter on the
 * RecyclerView. load switches between the list and the empty view depending on whether any rows
 * came back. The clear-all control opens a dialog with yes and no texts, carrying a
 * ClearHistoryListener and a CancelClearListener for this fragment.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.qrscanner.barcodereader.R;

import helpers.ItemListener;

import java.util.ArrayList;

import model.HistoryItem;

/**
 * The history tab: the saved codes, newest first, through HistoryAdapter, an empty view when there
 * are none, and a clear-all control that asks first.
 */
public class HistoryFragment extends Fragment implements ItemListener, View.OnClickListener {
    /**
     * Filled by load; this same list object is passed to the adapter.
     */
    public final ArrayList<HistoryItem> items = new ArrayList<>();
    public HistoryDbHelper dbHelper;
    public HistoryAdapter adapterHolder;
    public View listLayout, emptyLayout;
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = getContext();
        dbHelper = new HistoryDbHelper(context);
        listLayout = view.findViewById(R.id.linearList);
        emptyLayout = view.findViewById(R.id.txtEmpty);
        view.findViewById(R.id.txtClearAll).setOnClickListener(this);
        // load runs before the adapter is built, so items already holds the rows when the adapter
        // receives it.
        load();
        adapterHolder = new HistoryAdapter(context, items);
        adapterHolder.listener = this;
        ((RecyclerView) view.findViewById(R.id.recyclerHistory)).setAdapter(adapterHolder);
    }

    /** Reads the history table (written by HistoryStore) into items and shows the list, or the empty view when it is empty. */
    public void load() {
        items.clear();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Ordering by id descending puts the most recently inserted rows first, since ids
        // autoincrement.
        try (Cursor cursor = db.query(HistoryDbHelper.TABLE, null, null, null, null, null, HistoryDbHelper.ID + " DESC")) {
            while (cursor.moveToNext()) {
                items.add(new HistoryItem(cursor.getInt(cursor.getColumnIndexOrThrow(HistoryDbHelper.ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(HistoryDbHelper.TYPE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(HistoryDbHelper.VALUE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(HistoryDbHelper.ENCODE_FORMAT))));
            }
        }
        // Try-with-resources has already closed the cursor by the time the database is closed
        // here.
        db.close();
        listLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The clear-all control: asks before the whole history goes. */
    @Override
    public void onClick(View v) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.P.d = context.getText(R.string.clear_all);
        builder.P.f = context.getText(R.string.clear_history_msg);
        builder.P.g = context.getText(android.R.string.yes);
        builder.P.h = new ClearHistoryListener(this);
        builder.P.i = context.getText(android.R.string.no);
        builder.P.j = new CancelClearListener(this);
        // Nothing is deleted here; what happens next is left to the dialog's listeners, each of
        // which holds this fragment.
        builder.show();
    }
}
