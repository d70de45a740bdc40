// Stand-in for CameraX's immutable zoom state (not served).
package f0;

public final class d_2 {
    private d_2() {
    }

    /** A snapshot of the zoom state. */
    public static a0.y0_2 b(app.camera.o1_2 state) {
        return new a0.y0_2(state.ratio, state.linear);
    }
}
