package app.camera;

import android.util.Log;

import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a frame's scan: logs the error and closes the frame.
 */
public class FrameScanFailureListener implements OnFailureListener {
    public final ImageProxy frame;

    public FrameScanFailureListener(ImageProxy frame) {
        this.frame = frame;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("BarcodeAnalyzer", "Scan failed", e);
        frame.close();
    }
}
