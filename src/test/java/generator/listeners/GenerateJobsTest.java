/*
 * Drives the generator screens end to end under Robolectric, as a user would. fill goes from the
 * main activity's generate tab through a tile to the form, types the fields and taps generate.
 * started checks the single intent that tap produced, and result runs the result screen from that
 * intent and checks its title, description, decoded image, saved file and history table. reopen
 * replays the stored row. The saved image and the history table are shared state, and row expects
 * exactly one history row, so a test that checks the row generates only one code.
 */
package generator.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.*;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.karumi.dexter.DexterActivity;

import helpers.DialogHelper;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.history.HistoryDbHelper;

/**
 * Each generator as a user runs it from its tile: fill the fields, tap generate (storage allowed);
 * the result screen shows the code and its text, saves the image and writes one history row.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerateJobsTest {

    @Before
    public void allowStorage() {
        // Granted before every test so the generate tap goes straight to the result screen; the
        // permission test denies them again itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DialogHelper.permissions);
    }

    /** Opens the screen from its tile, types the texts into the fields (id, text, ...), taps generate. */
    static <A extends Activity> A fill(int tile, Class<A> screen, Object... fields) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tiles can only be reached after switching to the generate tab.
        main.findViewById(R.id.tabGenerate).performClick();
        main.findViewById(tile).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Confirms the tile opened the expected form before building the form from that same
        // intent, so any extras the tile set reach the form.
        assertEquals(screen.getName(), open.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, open).setup().get();
        // Fields come as id, text pairs, so an odd count fails on the last id. The texts are set
        // before generate is tapped.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        activity.findViewById(R.id.txtGenerate).performClick();
        return activity;
    }

    /** The one result-screen intent the tap started; the form is closed. */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRResultActivity.class.getName(), intent.getComponent().getClassName());
        // No second activity may follow, and the form must have finished itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        return intent;
    }

    /** Runs the result screen; checks title, text, the code's contents, the image, the history row. */
    static QRResultActivity result(Intent intent, int title, String text, String code, String... row)
            throws Exception {
        QRResultActivity screen = Robolectric.buildActivity(QRResultActivity.class, intent).setup().get();
        // The title is the string resource the caller names, compared with the text on screen.
        assertEquals(screen.getString(title), screen.texttitle.getText().toString());
        assertEquals(text, screen.desc.getText().toString());
        // Decoding the bitmap on screen checks the payload itself, not just the text shown beside
        // it.
        assertEquals(code, decode(screen.qrbitmap).getText());
        // A non-empty temp.jpg under the public Downloads folder shows that the image was written.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "QR Scanner/QRCode/temp.jpg").length() > 0);
        // Only as many columns as the caller passes are compared, so passing none still checks,
        // through row, that exactly one row exists.
        String[] stored = row();
        for (int i = 0; i < row.length; i++) {
            assertEquals(row[i], stored[i]);
        }
        return screen;
    }

    /** The only history row: type, value, encode format. */
    static String[] row() {
        // Columns are read in this order, which matches the expected arrays that callers pass.
        String[] columns = {HistoryDbHelper.TYPE, HistoryDbHelper.VALUE, HistoryDbHelper.ENCODE_FORMAT};
        // Both the cursor and the helper are closed once the row has been read.
        try (HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
                Cursor row = db.getReadableDatabase().query(HistoryDbHelper.TABLE, columns, null, null, null, null,
                        null)) {
            // A query with no selection counts the whole table, so a second saved row fails here.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            return new String[] {row.getString(0), row.getString(1), row.getString(2)};
        }
    }

    /** Reopens the history row as the history list does: the same screen, no new row. */
    static QRResultActivity reopen(int title, String text, String code) throws Exception {
        String[] row = row();
        // Only type, value and the history flag are passed, so the screen must rebuild everything
        // else from the stored value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRResultActivity.class)
                .putExtra("qr_type", row[0]).putExtra("qr_value", row[1]).putExtra("isFromHistory", true);
        // The stored row is passed as the expected row, and the count check in row, called inside
        // result, proves that reopening added no row.
        return result(intent, title, text, code, row);
    }

    static Result decode(Bitmap bitmap) throws Exception {
        // Reads the bitmap as ARGB ints for an RGB luminance source. MultiFormatReader tries every
        // format it knows, so linear barcodes decode as well.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))));
    }

    @Test
    public void text() throws Exception {
        // A non-ASCII letter checks that the payload keeps its characters through encoding and
        // decoding.
        Intent intent = started(fill(R.id.linearText, TextGenActivity.class, R.id.edtText, "héllo"));
        // Each description line starts with a bullet and a space.
        result(intent, R.string.text, "• héllo", "héllo", "TEXT_TYPE", "héllo", "QR_CODE");
    }

    @Test
    public void url() throws Exception {
        Intent intent = started(fill(R.id.linearUrl, WebsiteUrlGenerateActivity.class, R.id.edtUrl, " a.org "));
        result(intent, R.string.url, "• http://a.org", "http://a.org", "URL_KEY", "http://a.org", "QR_CODE");
    }

    @Test
    public void email() throws Exception {
        Intent intent = started(fill(R.id.linearEmail, EmailActivity.class, R.id.edtEmail, "a@b.org"));
        result(intent, R.string.email, "• a@b.org", "a@b.org", "EMAIL_TYPE", "a@b.org", "QR_CODE");
    }

    @Test
    public void phone() throws Exception {
        Intent intent = started(fill(R.id.linearPhone, PhoneGenActivity.class, R.id.edtPhone, "555"));
        result(intent, R.string.phoneNumber, "• 555", "555", "PHONE_TYPE", "555", "QR_CODE");
    }

    @Test
    public void sms() throws Exception {
        Intent intent = started(fill(R.id.linearMessage, QRSmsGenActivity.class, R.id.edtPhone, "555",
                R.id.edtSms, "hi"));
        // Number and body go into one sms: URI, which is both the code's content and the stored
        // value.
        String uri = "sms:555?body=hi";
        result(intent, R.string.message, "• 555\n• hi", uri, "SMS_TYPE", uri, "QR_CODE");
    }

    @Test
    public void wifi() throws Exception {
        Intent intent = started(fill(R.id.linearWifi, WiFiGenActivity.class, R.id.edtSSID, "Home",
                R.id.edtPassword, "pw"));
        // The payload's field prefixes are left empty in the first commit.
        String payload = "WIFI:Home;pw;true;;";
        // The description has a third bullet with nothing after it.
        result(intent, R.string.wifi, "• Home\n• pw\n• ", payload, "WIFI_TYPE", payload, "QR_CODE");
    }

    @Test
    public void contact() throws Exception {
        Intent intent = started(fill(R.id.linearContact, ContactGenActivity.class, R.id.edtName, "Ann",
                R.id.edtEmail, "a@b.org", R.id.edtPhone, "555", R.id.edtOrganization, "Acme",
                R.id.edtAddress, "1 Main St, Town"));
        // The description ends with a newline after the last field.
        String text = "• Ann\n• a@b.org\n• 555\n• Acme\n• 1 Main St, Town\n";
        // The card orders the fields differently from the form, and the comma in the address is
        // escaped with a backslash.
        String card = "MECARD:N:Ann;ORG:Acme;TEL:555;EMAIL:a@b.org;ADR:1 Main St\\, Town;;";
        // No row values are given here, so only the single-row rule is checked before reopen
        // compares the whole row.
        result(intent, R.string.contact, text, card, "CONTACT_TYPE");
        reopen(R.string.contact, text, card);
    }

    @Test
    public void location() throws Exception {
        Intent intent = started(fill(R.id.linearLocation, LocationGenActivity.class, R.id.edtLatitude, "48.85",
                R.id.edtLongitude, "2.35", R.id.edtLocation, "Paris"));
        String text = "• 48.85\n• 2.35\n• Paris";
        // The code holds only latitude and longitude; the place name appears only in the
        // description.
        result(intent, R.string.location, text, "geo:48.85,2.35", "LOCATION_TYPE");
        reopen(R.string.location, text, "geo:48.85,2.35");
    }

    /** Picks a date, then a time, in the pickers the field opens. */
    static void pick(EventGenActivity screen, int field, int day, int hour) {
        // Tapping the field opens a date picker. Accepting it opens a time picker, which is then
        // the latest dialog.
        screen.findViewById(field).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 0 is January, as in Calendar; the minute is always 30.
        date.updateDate(2030, 0, day);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 30);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void event() throws Exception {
        // fill already tapped generate with no dates set. That tap opens nothing, which is why
        // started later sees exactly one intent.
        EventGenActivity screen = fill(R.id.linearEvent, EventGenActivity.class, R.id.edtName, "Party",
                R.id.edtSubject, "Cake");
        pick(screen, R.id.edtStartDate, 15, 9);
        // Month names are read the same in any language.
        Locale before = Locale.getDefault();
        // Restored in finally so the changed default locale does not leak into later tests.
        Locale.setDefault(Locale.GERMAN);
        try {
            pick(screen, R.id.edtEndDate, 16, 11);
            // The end picker may not go before the start day.
            screen.findViewById(R.id.edtEndDate).performClick();
            // A calendar built from year, month and day alone is at midnight in the default zone,
            // so the end picker's minimum is the start of the start day.
            assertEquals(new GregorianCalendar(2030, 0, 15).getTimeInMillis(),
                    ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
        } finally {
            Locale.setDefault(before);
        }
        // Generate is tapped a second time, now that both dates are set.
        screen.findViewById(R.id.txtGenerate).performClick();
        String value = "BEGIN:VEVENT\nSUMMARY:Party\nSTART:15-01-2030 09:30\nEND:16-01-2030 11:30\n"
                + "DESCRIPTION:Cake\n\nEND:VEVENT";
        // Dates come out as day-month-year followed by a zero-padded 24-hour time, so hour 9 with
        // minute 30 reads 09:30.
        String text = "• Party\n• Cake\n• 15-01-2030 09:30\n• 16-01-2030 11:30\n";
        result(started(screen), R.string.Event, text, value, "CALENDAR_KEY", value, "QR_CODE");
    }

    @Test
    public void barcode() throws Exception {
        Intent intent = started(fill(R.id.linearBarcode, BarcodeGenActivity.class, R.id.edtText, "12345"));
        QRResultActivity screen = result(intent, R.string.barcode, "• 12345", "12345", "BARCODE", "12345",
                "CODE_128");
        // The decoder confirms that the image really is a Code 128 barcode.
        assertEquals(BarcodeFormat.CODE_128, decode(screen.qrbitmap).getBarcodeFormat());
    }

    @Test
    public void firstTapAsksForStorageThenOpensTheResult() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // With the permissions denied, the generate tap goes to Dexter's activity instead of the
        // result screen.
        app.denyPermissions(DialogHelper.permissions);
        PhoneGenActivity screen = fill(R.id.linearPhone, PhoneGenActivity.class, R.id.edtPhone, "555");
        Intent ask = shadowOf(screen).getNextStartedActivity();
        // Building Dexter's activity from its intent makes it request the permissions.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // All of DialogHelper's permissions are requested in one call.
        assertEquals(DialogHelper.permissions.length, request.requestedPermissions.length);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(dexter).getNextStartedActivity().getAction());
        app.grantPermissions(DialogHelper.permissions);
        // The permissions are granted first, then zeros are delivered; zero equals
        // PERMISSION_GRANTED, so Dexter reports success. The result screen then opens as in the
        // other tests.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[2]);
        assertEquals("555", started(screen).getStringExtra("qr_value"));
        // Dexter closes itself once the permission question is settled.
        assertTrue(dexter.isFinishing());
    }

    @Test
    public void emptyFieldShowsItsErrorAndOpensNothing() {
        // With no fields filled, generate shows the text field's error.
        TextGenActivity text = fill(R.id.linearText, TextGenActivity.class);
        assertEquals(text.getString(R.string.err_text), text.textInput.getError().toString());
        // A name alone is not enough; the missing email is reported on its input.
        ContactGenActivity contact = fill(R.id.linearContact, ContactGenActivity.class, R.id.edtName, "Ann");
        assertEquals(contact.getString(R.string.err_email), contact.emailInput.getError().toString());
        // Without dates, the event form reports the missing start date in a toast rather than on a
        // field.
        EventGenActivity event = fill(R.id.linearEvent, EventGenActivity.class, R.id.edtName, "P",
                R.id.edtSubject, "C");
        assertEquals(event.getString(R.string.err_event_start_date), ShadowToast.getTextOfLatestToast());
        // Failed validation starts nothing and leaves each form open.
        for (Activity screen : new Activity[] {text, contact, event}) {
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(screen.isFinishing());
        }
    }
}
