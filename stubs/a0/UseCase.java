// Stand-in for CameraX's UseCase (not served): what a camera feeds once bound to it.
package a0;

/** A use case: its config, its state (1 active, 2 inactive) and the camera it is attached to. */
public abstract class UseCase {
    /** State: 1 active (takes the camera's output), 2 inactive. */
    public int c = 2;
    /** The current config. */
    public androidx.camera.core.impl.Config f;
    /** The resolution the camera gave at the attach, null while detached. */
    public android.util.Size g;
    /** The attached camera, null while detached. */
    public h_2 camera;

    /** Tells the attached camera of a state change. */
    public void i() {
        if (camera != null) {
            camera.update(this);
        }
    }

    /** The attached camera's id. */
    public String b() {
        return camera == null ? null : camera.id;
    }

    /** Called by the camera at the attach. */
    public void attach(h_2 camera, android.util.Size resolution) {
        this.camera = camera;
        g = resolution;
    }
}
