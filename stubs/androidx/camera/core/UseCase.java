// Stand-in for CameraX's UseCase (androidx.camera.core, not served): what a camera feeds once bound
// to it.
package androidx.camera.core;

import android.util.Size;

import androidx.camera.core.impl.Config;

/** A use case: its config, its state (1 active, 2 inactive) and the camera it is attached to. */
public abstract class UseCase {
    /** State: 1 active (takes the camera's output), 2 inactive. */
    public int state = 2;
    /** The current config. */
    public Config currentConfig;
    /** The resolution the camera gave at the attach, null while detached. */
    public Size attachedResolution;
    /** The attached camera, null while detached. */
    public Camera camera;

    /** Tells the attached camera of a state change. */
    public void notifyState() {
        if (camera != null) {
            camera.update(this);
        }
    }

    /** The attached camera's id. */
    public String getCameraId() {
        return camera == null ? null : camera.id;
    }

    /** Called by the camera at the attach. */
    public void attach(Camera camera, Size resolution) {
        this.camera = camera;
        attachedResolution = resolution;
    }
}
