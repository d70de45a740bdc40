/*
 * Drives DocumentScanner under Robolectric. The capture button must start an IMAGE_CAPTURE request
 * for a result. The test answers it first with a cancelled result, then with an OK result whose
 * "data" extra holds a bitmap, and checks what the image view shows. Back must finish the screen.
 */
package app.qrscanner.barcodereader.genrator.qr_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.qrscanner.barcodereader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The document scanner as a user runs it: take a photo through the camera app (a cancelled one
 * shows nothing), see it, go back.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentScannerTest {

    @Test
    public void showsTheDocumentPhotoAndGoesBack() {
        DocumentScanner screen = Robolectric.buildActivity(DocumentScanner.class).setup().get();
        // The bitmap's size and pixels do not matter; only its identity is compared below.
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);

        screen.findViewById(R.id.capture_image).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", request.getAction());
        // A cancelled result with no data must leave the image view with no drawable.
        shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(screen.imageView.getDrawable());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        // The test requires that the displayed drawable wraps the very bitmap from the "data"
        // extra.
        assertSame(photo, ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap());
        screen.findViewById(R.id.linearBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
