// Stand-in for CameraX's Camera2 camera control (not served): the device camera's torch and zoom,
// changed only while the camera is active.
package app.camera;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class m_2 implements CameraControl {
    /** The zoom control. */
    public final n1_2 h = new n1_2();
    /** Set by the camera while use cases are bound. */
    public volatile boolean active;
    /** The torch is on. */
    public volatile boolean torch;

    /** Whether the camera is active. */
    public boolean i() {
        return active;
    }

    /** Turns the torch on or off; refused while the camera is not active. */
    public ListenableFuture<Void> e(boolean on) {
        if (!active) {
            return new ImmediateFuture.ImmediateFailedFuture<>(new CameraControl.OperationCanceledException("Camera is not active."));
        }
        torch = on;
        SettableFuture<Void> done = SettableFuture.create();
        done.set(null);
        return done;
    }
}
