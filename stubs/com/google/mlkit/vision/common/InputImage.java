// Stand-in for ML Kit's InputImage (not served): a bitmap or a camera image to scan, with the
// degrees to turn it clockwise to make it upright.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Log;

public class InputImage {
    public final Bitmap bitmap;
    public final Image image;
    public final int width;
    public final int height;
    public final int rotation;

    public InputImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.image = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = rotation;
    }

    public InputImage(Image image, int width, int height, int rotation) {
        this.bitmap = null;
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /** Logs an input image's creation. */
    public static void logCreation(int format, int inputType, long startMs, int height, int width, int length, int rotation) {
        Log.v("InputImage", "format " + format + " input " + inputType + " " + width + "x" + height
                + " bytes " + length + " rotation " + rotation + " started " + startMs);
    }
}
