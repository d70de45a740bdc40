// Stand-in for CameraX's CameraControl (androidx.camera.core, not served): the controls of a bound
// camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {

    /** Turns the torch on or off. */
    ListenableFuture<Void> enableTorch(boolean torch);

    /** The camera refused an operation (for example it is not active). */
    class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
