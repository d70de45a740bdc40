/*
 * Releases a camera frame once its barcode scan task completes, whether it succeeded or failed, so
 * the camera can deliver the next frame.
 */
package app.camera;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import androidx.camera.core.ImageProxy;

/**
 * Completion listener of a frame's scan: closes the frame.
 */
public class FrameScanCompleteListener implements OnCompleteListener<List<Barcode>> {
    public final ImageProxy frame;

    public FrameScanCompleteListener(ImageProxy frame) {
        this.frame = frame;
    }

    @Override
    public void onComplete(Task<List<Barcode>> task) {
        frame.close();
    }
}
