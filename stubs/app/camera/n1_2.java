// Stand-in for CameraX's zoom control (not served): the zoom the app asks for and the zoom the
// camera is set to.
package app.camera;

import androidx.camera.core.ZoomState;

public class n1_2 {
    /** The zoom the app asks for. */
    public final o1_2 c = new o1_2(1f, 4f);
    /** The last zoom state given to observers. */
    public volatile ZoomState state;
    /** The zoom ratio the camera is set to. */
    public volatile float ratio = 1f;

    /** Gives the state to observers. */
    public void a(ZoomState zoomState) {
        state = zoomState;
    }
}
