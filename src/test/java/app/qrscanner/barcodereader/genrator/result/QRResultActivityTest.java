/*
 * Exercises the result screen's action buttons, one generated code type after another. open builds
 * the screen from an intent in the form the generators use, and tap clicks a view and returns the
 * intent it started. A single test covers sharing, dialing, back, SMS, adding a contact and
 * suggesting a Wi-Fi network, reading each started intent's action, data and extras.
 */
package app.qrscanner.barcodereader.genrator.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.ContactsContract;

import app.qrscanner.barcodereader.R;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The result screen's actions: back, share, call, SMS, add contact and connect to Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class QRResultActivityTest {

    /** The result screen on an intent as the generators make it (extras: key, value, ...). */
    static QRResultActivity open(String type, String... extras) {
        // qr_type picks which kind of result the screen shows and so which actions it offers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRResultActivity.class)
                .putExtra("qr_type", type);
        // Extras come as key, value pairs. For example, open("SMS_TYPE", "phone", "555",
        // "message", "hi") puts phone=555 and message=hi. An odd count throws at i + 1.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup runs the whole start-up lifecycle, so the views and their click handlers exist
        // before anything is tapped.
        return Robolectric.buildActivity(QRResultActivity.class, intent).setup().get();
    }

    /** Taps the action and returns the intent it started. */
    static Intent tap(QRResultActivity screen, int action) {
        screen.findViewById(action).performClick();
        // Each read takes the next started intent off the shadow's queue, so each tap sees only
        // what it started. If nothing was started, the result is null.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void actions() throws Exception {
        // As on a device, the public Download folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // The phone result writes a QR image, reachable as phone.file, which the share action
        // sends.
        QRResultActivity phone = open("PHONE_TYPE", "qr_value", "555");
        Intent chooser = tap(phone, R.id.linearShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share Uri points into the provider's external path. Download/QR
        // Scanner/QRCode/temp.jpg holds only because external storage was set to the parent of
        // Download; the space is encoded as %20.
        assertEquals("content://app.qrscanner.barcodereader.provider/external/Download/QR%20Scanner/QRCode/temp.jpg",
                image.toString());
        // The provider serves the saved image (left open: closing needs java.io opened on Java 17).
        ContentResolver resolver = phone.getContentResolver();
        // The bytes read through the content resolver must equal the saved file's bytes.
        assertArrayEquals(Files.readAllBytes(phone.file.toPath()),
                resolver.openInputStream(image).readAllBytes());
        assertEquals("image/jpeg", resolver.getType(image));

        Intent dial = tap(phone, R.id.linearCall);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is the bare number 555, with no scheme.
        assertEquals("555", dial.getDataString());
        phone.findViewById(R.id.imgBack).performClick();
        assertTrue(phone.isFinishing());

        Intent sms = tap(open("SMS_TYPE", "phone", "555", "message", "hi"), R.id.linearSMS);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS intent addresses the number as sms:555 and carries the message in the sms_body
        // extra.
        assertEquals("sms:555", sms.getDataString());
        assertEquals("hi", sms.getStringExtra("sms_body"));

        // Email and address are passed but not checked; only name, phone and organization, sent as
        // COMPANY, are asserted.
        Intent insert = tap(open("CONTACT_TYPE", "name", "Ann", "email", "a@b.org", "phone", "555",
                "organization", "Acme", "address", "Main St"), R.id.linearAddContact);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, insert.getType());
        assertEquals("Ann", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("555", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("Acme", insert.getStringExtra(ContactsContract.Intents.Insert.COMPANY));

        // From Android Q on, the network is suggested to the system.
        open("WIFI_TYPE", "ssid", "Home", "password", "pw").findViewById(R.id.linearWifi).performClick();
        // The suggestion is read back from the WifiManager service by its SSID.
        assertEquals("Home",
                ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .getNetworkSuggestions().get(0).getSsid());
        assertEquals("Wait and connect wifi from notification bar.", ShadowToast.getTextOfLatestToast());
    }
}
