/*
 * Converts each camera frame that CameraX delivers into an ML Kit InputImage and submits it for
 * barcode detection. analyze reads the Image behind the ImageProxy and checks its rotation and
 * format. A JPEG frame is then decoded and rotated into a bitmap, while a YUV_420_888 frame is
 * wrapped as is together with its rotation. The resulting task reports results to
 * ScanResultHandler, and the complete and failure listeners receive the ImageProxy itself.
 * ScannerFragment creates one instance on each bindCamera call and installs it as the analyzer of
 * its ImageAnalysis.
 */
package scan.result;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.List;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import app.camera.FrameScanFailureListener;
import app.camera.FrameScanCompleteListener;

public class BarcodeAnalyzer implements ImageAnalysis.Analyzer {
    public Context context;
    /**
     * Each analyzer builds its own ScannerFragment with the no-argument constructor, which runs
     * that constructor's launcher registration; it is not the fragment that created this analyzer.
     */
    public ScannerFragment scannerFragment = new ScannerFragment();

    public BarcodeAnalyzer(Context context) {
        this.context = context;
        // Bit mask of the barcode formats to detect
        int[] formats = new int[]{256};
        // ORs every entry of formats into one mask; with the single entry here the mask equals
        // that entry.
        int combinedFormats = 0;
        for (int i = 0; i < formats.length; i++) {
            combinedFormats |= formats[i];
        }
        BarcodeScannerOptions barcodeScannerOptions = new BarcodeScannerOptions(combinedFormats, null);
        // Creates a scanner from these options through the ML Kit component registry; analyze gets
        // its client from BarcodeScanning.getClient instead of from this call.
        MlKitContext.getInstance().get(BarcodeScannerFactory.class).create(barcodeScannerOptions);
    }

    @Override
    public void analyze(ImageProxy mediaImage) {
        // When getImage yields null the whole body is skipped and no task is created for the
        // frame.
        Image mMediaImage = mediaImage.getImage();
        if (mMediaImage != null) {

            int rotation = mediaImage.getImageInfo().getRotationDegrees();

            // Taken before any conversion work and passed to logCreation below.
            long frameProcessingStartTimeMs = SystemClock.elapsedRealtime();
            InputImage image;

            //    Convert it to an input image
            Preconditions.checkNotNull(mMediaImage, "Please provide a valid image");
            boolean validRotation = true;
            // Any rotation other than the four right angles, for example 45, leaves validRotation
            // false, and the checkArgument below throws IllegalArgumentException out of analyze.
            if (!(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270)) {
                validRotation = false;
            }

            Preconditions.checkArgument(validRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");


            // Verify the input image has a valid format and any necessary metadata
            Preconditions.checkArgument(
                    mMediaImage.getFormat() == ImageFormat.JPEG || mMediaImage.getFormat() == ImageFormat.YUV_420_888,
                    "Only JPEG and YUV_420_888 are supported now");
            int inputLength = 0;
            // Rewinding each plane resets its position to zero, so the limit and remaining counts
            // read below cover the whole buffer; planes without a buffer are skipped.
            for (Image.Plane plane : mMediaImage.getPlanes()) {
                if (plane.getBuffer() != null) plane.getBuffer().rewind();
            }

            if (mMediaImage.getFormat() == ImageFormat.JPEG) {
                // For JPEG the logged length is the byte count of the single plane's buffer.
                inputLength = mMediaImage.getPlanes()[0].getBuffer().limit();
                Preconditions.checkArgument(mMediaImage.getFormat() == ImageFormat.JPEG, "Only JPEG and YUV_420_888 are supported now");

                Image.Plane[] planes = mMediaImage.getPlanes();
                if (planes != null && planes.length == 1) {
                    ByteBuffer buffer = planes[0].getBuffer();
                    buffer.rewind();
                    // Absence of padding bytes in a JPEG input stream is a precondition for this conversion
                    byte[] data = new byte[buffer.remaining()];
                    buffer.get(data);
                    // The crop below uses the Image's width and height, so the decoded bitmap has
                    // to be at least that large.
                    Bitmap originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Rotate the bitmap
                    int width = mMediaImage.getWidth();
                    int height = mMediaImage.getHeight();
                    Bitmap correctBitmap = null;
                    // Rotation 0 copies the region unchanged; otherwise the matrix rotates it, so
                    // a 640x480 frame at 90 degrees becomes a 480x640 bitmap.
                    if (rotation == 0) {
                        correctBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        correctBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
                    }
                    // The rotation is already applied to the pixels, so the InputImage is given 0.
                    image = new InputImage(correctBitmap, 0);
                } else {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }


            } else {
                int height = mMediaImage.getHeight();
                int width = mMediaImage.getWidth();
                // YUV frames keep their pixels, and the rotation travels with the InputImage
                // instead.
                image = new InputImage(mMediaImage, width, height, rotation);
                // Estimates the YUV size as one and a half times the first plane's limit: a limit
                // of 307200 gives 460800.
                inputLength = mMediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            InputImage.logCreation(
                    mMediaImage.getFormat(),
                    5,
                    frameProcessingStartTimeMs,
                    mMediaImage.getHeight(),
                    mMediaImage.getWidth(),
                    inputLength,
                    rotation
            );

            // Results go to ScanResultHandler with this analyzer, and the same ImageProxy is
            // handed to both the complete and the failure listener.
            BarcodeScanner scanner = BarcodeScanning.getClient();
            // Pass image to an ML Kit Vision API  -- ML Kit image detection is used here
            Task<List<Barcode>> task = scanner.process(image);

            // Once API finished successfully
            task.addOnSuccessListener(new ScanResultHandler(this));

            // Called when the task completes
            task.addOnCompleteListener(new FrameScanCompleteListener(mediaImage));

            // Called if the task fails
            task.addOnFailureListener(new FrameScanFailureListener(mediaImage));

        }
    }

}
