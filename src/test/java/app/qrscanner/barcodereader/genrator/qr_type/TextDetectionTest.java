package app.qrscanner.barcodereader.genrator.qr_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Text detection as a user runs it: take a photo through the camera app, press Detect, read the
 * text (recognized by tesseract) or the toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // legacy graphics draws no text on a Canvas
public class TextDetectionTest {

    @Before
    public void startFirebaseProvider() {
        // Android creates the manifest's providers as the app starts; Robolectric only on first
        // use (robolectric#8461), so ask for the start-up provider by its authority.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("app.qrscanner.barcodereader.firebaseinitprovider").close();
    }

    @Test
    public void detectsPrintedTextInPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(640, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        new Canvas(photo).drawText("HELLO WORLD", 40, 130, paint);
        new Canvas(photo).drawText("GOOD NIGHT", 40, 400, paint);

        TextDetection screen = detect(photo);

        // Each text block has its line.
        assertEquals("HELLO WORLD\nGOOD NIGHT", screen.textDisplay.getText().toString());
        assertNull(ShadowToast.getLatestToast());
        // A new capture clears the old text.
        screen.captureButton.performClick();
        assertEquals("", screen.textDisplay.getText().toString());
    }

    @Test
    public void blankPhotoShowsNoTextFound() throws Exception {
        // So does Detect before any photo was taken.
        Robolectric.buildActivity(TextDetection.class).setup().get().detectButton.performClick();
        assertEquals("No Text Found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);

        TextDetection screen = detect(photo);

        assertEquals("No Text Found", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.textDisplay.getText().toString());
    }

    @Test
    public void photoTheRecognizerRejectsShowsError() throws Exception {
        // Wider than tesseract accepts (32767 pixels), so the recognition task fails.
        Bitmap photo = Bitmap.createBitmap(40000, 2, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);

        detect(photo);

        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("ErrorImage too large: (40000, 2)"));
    }

    /** Takes photo through Capture, presses Detect and waits for the listeners on the main thread. */
    private static TextDetection detect(Bitmap photo) throws InterruptedException {
        TextDetection screen = Robolectric.buildActivity(TextDetection.class).setup().get();
        screen.captureButton.performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        screen.detectButton.performClick();
        long deadline = System.currentTimeMillis() + 60_000;
        while (ShadowToast.getLatestToast() == null && screen.textDisplay.getText().length() == 0
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }
}
