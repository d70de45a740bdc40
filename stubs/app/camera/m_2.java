// Stand-in for CameraX's Camera2 camera control (not served): the device camera's torch and zoom,
// changed only while the camera is active.
package app.camera;

public class m_2 implements a0.i_2 {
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
    public d8.a_2<Void> e(boolean on) {
        if (!active) {
            return new e0.g_2.a_2<>(new a0.i_2.a_2("Camera is not active."));
        }
        torch = on;
        d8.a_2<Void> done = new d8.a_2<>();
        done.complete(null);
        return done;
    }
}
