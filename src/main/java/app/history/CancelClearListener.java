/*
 * Cancels the dialog whose button was pressed, whatever button index arrives, and leaves the
 * history untouched.
 */
package app.history;

import android.content.DialogInterface;

public class CancelClearListener implements DialogInterface.OnClickListener {
    public CancelClearListener(HistoryFragment historyFragment) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
