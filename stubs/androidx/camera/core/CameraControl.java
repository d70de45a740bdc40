// Stand-in for CameraX's CameraControl (androidx.camera.core, not served): the controls of a bound
// camera.
package androidx.camera.core;

public interface CameraControl {

    /** The camera refused an operation (for example it is not active). */
    class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
