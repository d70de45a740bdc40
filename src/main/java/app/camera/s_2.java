package app.camera;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import a0.g0_2;

/**
 * Failure listener of a frame's scan: logs the error and closes the frame.
 */
public class s_2 implements OnFailureListener {
    public final g0_2 frame;

    public s_2(g0_2 frame) {
        this.frame = frame;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("BarcodeAnalyzer", "Scan failed", e);
        frame.close();
    }
}
