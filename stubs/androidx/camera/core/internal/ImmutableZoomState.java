// Stand-in for CameraX's ImmutableZoomState (androidx.camera.core.internal, not served).
package androidx.camera.core.internal;

import androidx.camera.camera2.internal.ZoomStateImpl;
import androidx.camera.core.ZoomState;

public final class ImmutableZoomState {
    private ImmutableZoomState() {
    }

    /** A snapshot of the zoom state. */
    public static ZoomState create(ZoomStateImpl state) {
        return new ZoomState(state.ratio, state.linear);
    }
}
