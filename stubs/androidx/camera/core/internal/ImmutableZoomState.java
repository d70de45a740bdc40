// Stand-in for CameraX's ImmutableZoomState (androidx.camera.core.internal, not served).
package androidx.camera.core.internal;

public final class ImmutableZoomState {
    private ImmutableZoomState() {
    }

    /** A snapshot of the zoom state. */
    public static a0.y0_2 create(app.camera.o1_2 state) {
        return new a0.y0_2(state.ratio, state.linear);
    }
}
