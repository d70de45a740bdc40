/*
 * Runs the scan tab under Robolectric with native graphics, feeding it codes drawn with ZXing. A
 * camera scan hands one frame to ProcessCameraProvider.deliverFrame, waits on the fragment's
 * cameraExecutor, then runs the main looper to see which activity started. Gallery scans go
 * through the pick intent or straight into ScannerFragment.scanBitmap. ScannerFragment's static
 * fields isScanning, beepPlayer and camera carry state across calls, so the camera tests pause and
 * resume the activity to make scanning possible again.
 */
package scan.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.SeekBar;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.qrscanner.barcodereader.MainActivity;
import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.result.QRResultActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The scan tab: camera and gallery scans to the result screen, flash and zoom. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ScannerFragment fragment;

    @Before
    public void setUp() {
        // The host's sound device: the beep resource plays for 100 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://app.qrscanner.barcodereader/" + R.raw.beep),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the work posted during setup so the fragment and camera are ready.
        shadowOf(Looper.getMainLooper()).idle();
        // The scanner fragment is the first of the activity's fragments.
        fragment = (ScannerFragment) activity.fragments[0];
    }

    @Test
    public void cameraScanOpensResultThenStopsBeepsAndVibratesAsSet() throws Exception {
        // Turned off before the scan, so the beep must stay silent while vibration still happens.
        activity.getSharedPreferences("scan_prefs", Context.MODE_PRIVATE).edit().putBoolean("beepsound", false).apply();
        BitMatrix code = code(BarcodeFormat.QR_CODE, "WIFI:S:Home;T:WPA;P:secret;;");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap(code).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // A JPEG frame rotated by 90 degrees still decodes.
        Intent result = deliver(ImageFormat.JPEG, code.getWidth(), code.getHeight(), 90, jpeg.toByteArray());

        assertEquals(QRResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("WIFI_TYPE", result.getStringExtra("qr_type"));
        // The WIFI payload is split into ssid, password and encryptType extras.
        assertEquals("Home", result.getStringExtra("ssid"));
        assertEquals("secret", result.getStringExtra("password"));
        assertEquals("WPA", result.getStringExtra("encryptType"));
        assertFalse(ScannerFragment.isScanning);
        // Format 35 is ImageFormat.YUV_420_888. The camera now refuses frames, which shows that a
        // result stops scanning.
        assertFalse("camera stopped", ProcessCameraProvider.deliverFrame(35, 2, 2, 0, new byte[4], new byte[1], new byte[1]));
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertFalse(ScannerFragment.beepPlayer.isPlaying());
    }

    @Test
    public void galleryScanOpensResult() throws Exception {
        File png = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap(code(BarcodeFormat.QR_CODE, "https://example.org/menu")).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery button asks for an image with ACTION_PICK and waits for the result.
        activity.findViewById(R.id.imgGallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // Returning the file's URI hands the picture to the scanner; idling the looper lets the
        // decode finish and start the result screen.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("URL_KEY", result.getStringExtra("qr_type"));
        assertEquals("https://example.org/menu", result.getStringExtra("qr_value"));
    }

    @Test
    public void flashTogglesTorchAndZoomBarZoomsOnlyWhileCameraActive() {
        // The implementation class exposes torch and zoom state for checking.
        Camera2CameraControlImpl control = (Camera2CameraControlImpl) ScannerFragment.camera.getCameraControl();
        for (boolean torch : new boolean[] {true, false, true}) {
            View on = activity.findViewById(R.id.imgFlashOn);
            // Only one of the two flash buttons is shown at a time, and tapping it flips the
            // torch: on, then off, then on.
            View shown = on.isShown() ? on : activity.findViewById(R.id.imgFlashOff);
            assertTrue("a flash button is shown", shown.isShown());
            shown.performClick();
            assertEquals(torch, control.torch);
        }

        // The zoom button shows the seek bar.
        activity.findViewById(R.id.imgZoomButton).performClick();
        SeekBar bar = activity.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Progress 50 gives linear zoom 0.5 and ratio 2.5.
        bar.setProgress(50);
        assertEquals(2.5f, control.zoomControl.ratio, 0.001f);
        assertEquals(0.5f, control.zoomControl.state.linear, 0.001f);

        // After pause the bar no longer drives zoom: progress 80 leaves the ratio at 2.5.
        controller.pause();
        bar.setProgress(80);
        assertEquals(2.5f, control.zoomControl.ratio, 0.001f);
    }

    /**
     * Each value type and format the handlers switch on, from a real code through the camera
     * (ScanResultHandler) and the gallery (ScanResultHandler2): qr_type and one telling extra.
     */
    @Test
    public void valueTypesAndFormatsReachTheirBranches() throws Exception {
        // The columns are format, content, expected qr_type, an extra's name and its expected
        // value; a null type means the format is not supported. The EAN_13, EAN_8 and UPC_A
        // contents are one digit short, and the writer adds the check digit.
        String[][] cases = {
                {"QR_CODE", "Just words", "TEXT_TYPE", "qr_value", "Just words"},
                {"QR_CODE", "https://example.org/a", "URL_KEY", "qr_value", "https://example.org/a"},
                {"QR_CODE", "mailto:ann@example.org", "EMAIL_TYPE", "qr_value", "ann@example.org"},
                {"QR_CODE", "tel:+15550100", "PHONE_TYPE", "qr_value", "+15550100"},
                {"QR_CODE", "SMSTO:+15550100:See you", "SMS_TYPE", "message", "See you"},
                {"QR_CODE", "WIFI:S:Cafe;T:WEP;P:pw123;;", "WIFI_TYPE", "encryptType", "WEP"},
                {"QR_CODE", "WIFI:S:Cafe;T:nopass;;", "WIFI_TYPE", "password", ""},
                {"QR_CODE", "geo:48.85,2.35", "LOCATION_TYPE", "LONG", "2.35"},
                {"QR_CODE", "BEGIN:VCARD\nVERSION:3.0\nFN:Jane Doe\nORG:Acme\nTEL:+15550100\nEND:VCARD",
                        "CONTACT_TYPE", "phone", "+15550100"},
                {"QR_CODE", "BEGIN:VCARD\nVERSION:3.0\nFN:Jane Doe\nEND:VCARD", "CONTACT_TYPE", "name", "Jane Doe"},
                {"QR_CODE", "BEGIN:VEVENT\nSUMMARY:Launch\nDTSTART:20250307T090500\nDTEND:20250307T100000\nEND:VEVENT",
                        "CALENDAR_KEY", "startDate", "2025-3-7 9:5:00"},
                {"EAN_13", "978020137962", "BARCODE", "ENCODE_FORMAT", "EAN_13"},
                {"EAN_8", "9638507", "BARCODE", "ENCODE_FORMAT", "EAN_8"},
                {"UPC_A", "03600029145", "BARCODE", "ENCODE_FORMAT", "UPC_A"},
                {"CODE_128", "PART-42", "BARCODE", "ENCODE_FORMAT", "CODE_128"},
                {"PDF_417", "@\n\u001e\rANSI 636000080002DL00410278ZV03190008DLDAQT64235789\n", null, null, null},
        };
        for (String[] c : cases) {
            // The same code goes through the camera as a YUV frame and through the gallery handler
            // as a bitmap.
            BitMatrix code = code(BarcodeFormat.valueOf(c[0]), c[1]);
            Intent camera = scanYuv(code);
            ScannerFragment.scanBitmap(fragment, bitmap(code));
            shadowOf(Looper.getMainLooper()).idle();
            // The gallery handler's result appears only after the looper runs.
            Intent gallery = shadowOf(activity).getNextStartedActivity();
            for (Intent result : new Intent[] {camera, gallery}) {
                if (c[2] == null) {
                    assertNull(c[1], result);
                    assertEquals("Not supported", ShadowToast.getTextOfLatestToast());
                    // PDF_417 is the last case, so the two toasts counted are the only ones in
                    // this test, one from each handler.
                    assertEquals("one toast a handler", 2, ShadowToast.shownToastCount());
                } else {
                    assertEquals(c[1], c[2], result.getStringExtra("qr_type"));
                    assertEquals(c[1], c[4], result.getStringExtra(c[3]));
                }
            }
            // A result stops the camera, so pause and resume start it again for the next case.
            controller.pause().resume();
        }
        // No beep preference was written in this test, so the beep played.
        assertTrue("beep is on unless set off", ScannerFragment.beepPlayer.isPlaying());
    }

    static BitMatrix code(BarcodeFormat format, String text) throws Exception {
        // Linear formats get a short 300 by 80 image; QR and PDF_417 get 300 by 300.
        boolean linear = format != BarcodeFormat.QR_CODE && format != BarcodeFormat.PDF_417;
        return new MultiFormatWriter().encode(text, format, 300, linear ? 80 : 300);
    }

    static Bitmap bitmap(BitMatrix code) {
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are row-major: index i is column i % width and row i / width, and set modules
            // become black.
            pixels[i] = code.get(i % code.getWidth(), i / code.getWidth()) ? 0xff000000 : 0xffffffff;
        }
        return Bitmap.createBitmap(pixels, code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Gives the camera one frame and runs the scan to its end: the result screen started, or null. */
    private Intent deliver(int format, int width, int height, int rotation, byte[]... planes) throws Exception {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) fragment.cameraExecutor;
        // The completed-task count taken before the frame shows when the analysis has finished.
        long done = executor.getCompletedTaskCount();
        assertTrue(ProcessCameraProvider.deliverFrame(format, width, height, rotation, planes));
        // Polls every 5 ms for at most 2000 tries, which is about 10 seconds.
        for (int i = 0; i < 2000 && executor.getCompletedTaskCount() == done; i++) {
            Thread.sleep(5);
        }
        // The result screen is started through the main looper, so the looper has to run before
        // the check; null means nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The code as a YUV_420_888 camera frame: Y from the modules, neutral U and V. */
    private Intent scanYuv(BitMatrix code) throws Exception {
        int w = code.getWidth();
        int h = code.getHeight();
        byte[] y = new byte[w * h];
        for (int i = 0; i < y.length; i++) {
            // Dark modules become luminance 0 and light ones 255.
            y[i] = code.get(i % w, i / w) ? 0 : (byte) 255;
        }
        // U and V are quarter-size planes rounded up, 150 by 150 for a 300 by 300 code, and they
        // are filled with 128 so they carry no color.
        byte[] chroma = new byte[((w + 1) / 2) * ((h + 1) / 2)];
        Arrays.fill(chroma, (byte) 128);
        // One array serves as both chroma planes, and the rotation is 0.
        return deliver(ImageFormat.YUV_420_888, w, h, 0, y, chroma, chroma);
    }
}
