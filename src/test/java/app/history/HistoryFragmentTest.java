/*
 * Runs the history tab as a user would under Robolectric. Each test first writes history rows
 * straight into the store, then starts MainActivity and switches to the tab. After that it works
 * the rows and the confirmation dialogs. Checks look at three things side by side, so what is
 * shown and what is saved must agree: the rows on screen, the fragment's items list and layout
 * visibility, and the row count of the "history" table.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The history tab as a user runs it: list, open, delete, clear, and the empty list. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /**
     * Both fields are set by open, and every other helper reads them, so open must run first in
     * each test.
     */
    private MainActivity main;
    private HistoryFragment history;

    /** Saves (type, value) pairs as the result screen does, then opens the history tab. */
    private void open(String... typeValues) {
        // The rows are written before the activity exists, so the fragment finds them the first
        // time it loads.
        HistoryStore store = new HistoryStore(RuntimeEnvironment.getApplication());
        // Arguments come in pairs: the even index is the type and the next one the value.
        // addHistory takes the value first, hence the swapped indices. For example,
        // open("PHONE_TYPE", "555") calls addHistory("555", "PHONE_TYPE", "QR_CODE"). An odd count
        // throws ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < typeValues.length; i += 2) {
            store.addHistory(typeValues[i + 1], typeValues[i], "QR_CODE");
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab makes MainActivity show the history fragment, which is then read back
        // from main.current. The cast fails if some other fragment is current.
        main.findViewById(R.id.tabHistory).performClick();
        history = (HistoryFragment) main.current;
    }

    private ViewGroup rows() {
        // The view with id recyclerHistory is read as a container whose first child holds the row
        // views; child 0 of that is the top row.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.recyclerHistory)).getChildAt(0);
    }

    private long stored() {
        // Counts rows through a fresh database helper, so the figure is independent of the
        // fragment's in-memory list.
        return DatabaseUtils.queryNumEntries(new HistoryDbHelper(main).getReadableDatabase(), "history");
    }

    /** Taps the view, then the dialog's button. */
    private void answer(View control, int button) {
        control.performClick();
        // The click must have opened a dialog; the latest one is taken, so an older dialog from
        // the same test is not used by mistake.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the button posted, such as closing and refreshing,
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private void assertRow(int i, int icon, String text) {
        View row = rows().getChildAt(i);
        assertEquals(text, ((TextView) row.findViewById(R.id.txtData)).getText().toString());
        // The icon is compared by the drawable resource it was created from, not by pixels.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.imgQRType)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listShowsSavedCodesNewestFirst() {
        // The rows are saved as phone, SMS, Wi-Fi and listed in reverse. Row 0 is the Wi-Fi code,
        // shown as SSID and password on two lines. The SMS row shows only the number 777, without
        // the body.
        open("PHONE_TYPE", "555", "SMS_TYPE", "sms:777?body=hi", "WIFI_TYPE", "WIFI:S:Home;T:WPA;P:pw;;");
        assertEquals(3, rows().getChildCount());
        assertRow(0, R.drawable.ic_wifi, "Home\npw");
        assertRow(1, R.drawable.ic_sms, "777");
        assertRow(2, R.drawable.ic_phone, "555");
        assertEquals(View.VISIBLE, history.listLayout.getVisibility());
        assertEquals(View.GONE, history.emptyLayout.getVisibility());
    }

    @Test
    public void savedCodesWithFewerFieldsShowWhatTheyHaveAndOpen() {
        open("WIFI_TYPE", "WIFI:S:Cafe;T:nopass;;", "CALENDAR_KEY", "BEGIN:VEVENT\nSUMMARY:Party\nSTART:9",
                "SMS_TYPE", "sms:555");
        // With fields missing, rows show what is there. The SMS value without "?" is shown as the
        // raw "sms:555". The calendar row is "Party\n9\n", and the Wi-Fi row with no P field ends
        // in an empty password line.
        assertRow(0, R.drawable.ic_sms, "sms:555");
        assertRow(1, R.drawable.ic_date, "Party\n9\n");
        assertRow(2, R.drawable.ic_wifi, "Cafe\n");
        // Opens the calendar row (1) and the Wi-Fi row (2) and builds the result screen from each
        // started intent. The test passes if neither throws.
        for (int i = 1; i < 3; i++) {
            rows().getChildAt(i).findViewById(R.id.cardMainView).performClick();
            Robolectric.buildActivity(QRResultActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        }
    }

    @Test
    public void openShowsTheResultAgainWithoutANewRow() {
        open("TEXT_TYPE", "hello");
        rows().getChildAt(0).findViewById(R.id.cardMainView).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QRResultActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isFromHistory", false));
        assertEquals("hello", intent.getStringExtra("qr_value"));
        QRResultActivity result = Robolectric.buildActivity(QRResultActivity.class, intent).setup().get();
        assertTrue(((TextView) result.findViewById(R.id.txtContent)).getText().toString().endsWith("hello"));
        // Reopening from history must not save the code again, so the table still holds one row.
        assertEquals(1, stored());
    }

    @Test
    public void deleteAsksAndCancelKeepsTheRow() {
        open("TEXT_TYPE", "a", "TEXT_TYPE", "b");
        // Row 0 is the newest entry, "b"; cancelling leaves both the list and the table at two.
        answer(rows().getChildAt(0).findViewById(R.id.imgDelete), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, history.items.size());
        assertEquals(2, stored());

        // Confirming removes "b", so the one row left, both in the list and on screen, is "a".
        answer(rows().getChildAt(0).findViewById(R.id.imgDelete), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored());
        assertEquals(1, rows().getChildCount());
        assertEquals("a", history.items.get(0).value);
        assertEquals("a", ((TextView) rows().getChildAt(0).findViewById(R.id.txtData)).getText().toString());
    }

    @Test
    public void clearAllAsksAndCancelKeepsTheList() {
        open("TEXT_TYPE", "a", "URL_KEY", "https://example.org");
        // The same view is tapped twice: first to cancel, then to confirm.
        View clear = main.findViewById(R.id.txtClearAll);
        answer(clear, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows().getChildCount());

        answer(clear, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, stored());
        assertEquals(0, rows().getChildCount());
        assertEquals(View.GONE, history.listLayout.getVisibility());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
    }

    @Test
    public void emptyHistoryShowsTheEmptyViewAndClearOnlyCloses() {
        open();
        assertEquals(View.GONE, history.listLayout.getVisibility());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
        // Confirming the clear on an empty history changes nothing; the list stays empty and the
        // empty view stays shown.
        answer(main.findViewById(R.id.txtClearAll), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, history.items.size());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
    }
}
