// Stand-in for CameraX's zoom control (not served): the zoom the app asks for and the zoom the
// camera is set to.
package app.camera;

public class n1_2 {
    /** The zoom the app asks for. */
    public final o1_2 c = new o1_2(1f, 4f);
    /** The last zoom state given to observers. */
    public volatile a0.y0_2 state;
    /** The zoom ratio the camera is set to. */
    public volatile float ratio = 1f;

    /** Gives the state to observers. */
    public void a(a0.y0_2 zoomState) {
        state = zoomState;
    }
}
