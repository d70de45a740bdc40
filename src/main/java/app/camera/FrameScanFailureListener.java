package app.camera;

import android.util.Log;

import a0.g0_2;

/**
 * Failure listener of a frame's scan: logs the error and closes the frame.
 */
public class FrameScanFailureListener implements x6.e_2 {
    public final g0_2 frame;

    public FrameScanFailureListener(g0_2 frame) {
        this.frame = frame;
    }

    @Override
    public void X(Exception e) {
        Log.e("BarcodeAnalyzer", "Scan failed", e);
        frame.close();
    }
}
