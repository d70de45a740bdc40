// Stand-in for CameraX's Camera2CameraControlImpl (androidx.camera.camera2.internal, not served):
// the device camera's torch and zoom, changed only while the camera is active.
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class Camera2CameraControlImpl implements CameraControl {
    /** The zoom control. */
    public final ZoomControl zoomControl = new ZoomControl();
    /** Set by the camera while use cases are bound. */
    public volatile boolean active;
    /** The torch is on. */
    public volatile boolean torch;

    /** Whether the camera is active. */
    public boolean isControlInUse() {
        return active;
    }

    /** Turns the torch on or off; refused while the camera is not active. */
    @Override
    public ListenableFuture<Void> enableTorch(boolean on) {
        if (!active) {
            return new ImmediateFuture.ImmediateFailedFuture<>(new CameraControl.OperationCanceledException("Camera is not active."));
        }
        torch = on;
        SettableFuture<Void> done = SettableFuture.create();
        done.set(null);
        return done;
    }
}
