/*
 * Cancels the dialog whose button was pressed, whatever the button index, so the history item
 * awaiting confirmation stays stored.
 */
package app.history;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public CancelDeleteListener(HistoryFragment historyFragment) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
