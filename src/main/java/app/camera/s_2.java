package app.camera;

import android.util.Log;

import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a frame's scan: logs the error and closes the frame.
 */
public class s_2 implements OnFailureListener {
    public final ImageProxy frame;

    public s_2(ImageProxy frame) {
        this.frame = frame;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("BarcodeAnalyzer", "Scan failed", e);
        frame.close();
    }
}
