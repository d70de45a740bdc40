// Stand-in for CameraX's Camera (androidx.camera.core, not served): the device's camera. It feeds
// the use cases bound to it, keeps the torch and zoom that its control changes, and hands each
// frame it is given to the active image analyses, untouched.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import java.util.ArrayList;
import java.util.List;

public class Camera {
    /** The resolution the camera gives its use cases. */
    public static final Size RESOLUTION = new Size(640, 480);

    public final String id = "0";
    /** Lens facing: 1 back. */
    public final int lensFacing = 1;
    private final Camera2CameraControlImpl control = new Camera2CameraControlImpl();
    private final List<UseCase> bound = new ArrayList<>();
    private final List<UseCase> active = new ArrayList<>();

    /** The camera control. */
    public CameraControl getCameraControl() {
        return control;
    }

    /** Binds a use case: the camera goes active. */
    public synchronized void bind(UseCase useCase) {
        if (!bound.contains(useCase)) {
            bound.add(useCase);
            useCase.attach(this, RESOLUTION);
            update(useCase);
        }
        control.active = true;
    }

    /** Unbinds every use case: the camera goes inactive. */
    public synchronized void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.attach(null, null);
        }
        bound.clear();
        active.clear();
        control.active = false;
    }

    /** A bound use case's state changed: only active ones get the camera's output. */
    synchronized void update(UseCase useCase) {
        active.remove(useCase);
        if (useCase.state == 1 && bound.contains(useCase)) {
            active.add(useCase);
        }
    }

    /** Hands the frame to every active image analysis bound; false when none took it. */
    public synchronized boolean deliver(ImageProxy frame) {
        boolean taken = false;
        for (UseCase useCase : active) {
            if (useCase instanceof ImageAnalysis) {
                taken |= ((ImageAnalysis) useCase).deliver(frame);
            }
        }
        return taken;
    }
}
