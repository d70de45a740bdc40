package app.camera;

import android.util.Log;

import androidx.camera.core.ImageProxy;

/**
 * Failure listener of a frame's scan: logs the error and closes the frame.
 */
public class s_2 implements x6.e_2 {
    public final ImageProxy frame;

    public s_2(ImageProxy frame) {
        this.frame = frame;
    }

    @Override
    public void X(Exception e) {
        Log.e("BarcodeAnalyzer", "Scan failed", e);
        frame.close();
    }
}
